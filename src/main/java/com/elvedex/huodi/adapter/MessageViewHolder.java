/*
 * Caches the id, title, intro and time text views of one message row for MessageAdapter.
 */
package com.elvedex.huodi.adapter;

import android.widget.TextView;

class MessageViewHolder
{
  final MessageAdapter adapter;
  TextView introView;
  TextView msgIdView;
  TextView timeView;
  TextView titleView;
  
  MessageViewHolder(MessageAdapter paramMessageAdapter)
  {
    this.adapter = paramMessageAdapter;
  }
}
