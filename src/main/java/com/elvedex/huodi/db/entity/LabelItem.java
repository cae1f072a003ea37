/*
 * Holds one other-service label: an id, a title read through getName, an introduction read through
 * getIntro, and a selection flag.
 */
package com.elvedex.huodi.db.entity;

/**
 * 其他服务标签
 */
public class LabelItem {
    private String id;
    private String title;
    private String introduce;
    /**
     * Primitive boolean, so a label starts unchecked until setChecked(true) is called.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
