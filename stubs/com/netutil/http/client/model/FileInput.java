/*
 * Stand-in for com.netutil.http.client.model.FileInput (published nowhere): one file of a form post.
 */
package com.netutil.http.client.model;

import java.io.File;

public class FileInput {

    public final String key;
    public final String filename;
    public final File file;

    public FileInput(String key, String filename, File file) {
        this.key = key;
        this.filename = filename;
        this.file = file;
    }
}
