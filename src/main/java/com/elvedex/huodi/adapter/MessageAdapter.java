/*
 * Adapter for a list of MessageEntity rows. Each row shows the message id, title, intro and a
 * formatted time. A MessageViewHolder is kept as each row's tag, so recycled rows reuse their
 * looked-up text views.
 */
package com.elvedex.huodi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.MessageEntity;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

public class MessageAdapter
  extends BaseAdapter
{
  /**
   * Refers only to the holder of the most recently bound row.
   */
  private MessageViewHolder holder;
  private Context mContext;
  private List<MessageEntity> messages;
  
  public MessageAdapter(Context paramContext, List<MessageEntity> paramList)
  {
    this.messages = paramList;
    this.mContext = paramContext;
  }
  
  public int getCount()
  {
    return this.messages.size();
  }
  
  public Object getItem(int paramInt)
  {
    return this.messages.get(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    LayoutInflater localLayoutInflater = LayoutInflater.from(this.mContext);
    if (paramView == null)
    {
      paramView = localLayoutInflater.inflate(R.layout.item_list_message, null);
      this.holder = new MessageViewHolder(this);
      this.holder.msgIdView = ((TextView)paramView.findViewById(R.id.tv_msg_id));
      this.holder.titleView = ((TextView)paramView.findViewById(R.id.tv_title));
      this.holder.introView = ((TextView)paramView.findViewById(R.id.tv_intro));
      this.holder.timeView = ((TextView)paramView.findViewById(R.id.tv_time));
      paramView.setTag(this.holder);
    }
    else
    {
      // A recycled row reuses its holder, so the four text views are found only once per row view.
      this.holder = ((MessageViewHolder)paramView.getTag());
    }
    // Every field is set on each bind, so a recycled row shows only this message.
    MessageEntity localMessage = this.messages.get(paramInt);
    this.holder.msgIdView.setText(localMessage.getMsgId());
    this.holder.titleView.setText(localMessage.getTitle());
    this.holder.introView.setText(localMessage.getIntro());
    // The pattern gives year-month-day and a 24-hour hour and minute.
    this.holder.timeView.setText(StringUtils.TimeStamp2Date(localMessage.getTime(), "yyyy-MM-dd HH:mm"));
    return paramView;
  }
}
