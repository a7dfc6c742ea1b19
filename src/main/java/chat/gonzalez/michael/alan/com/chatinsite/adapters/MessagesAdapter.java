/*
 * Feeds a chat message list to a RecyclerView and picks one of two row layouts for each message.
 * getItemViewType uses Message.matchesSender with the current user's name as the view type. A
 * value of 1 selects the own-message layout and holder. A value of 0 selects the other-party
 * layout, which shows the sender name and an avatar. onBindViewHolder then dispatches on the
 * holder's class to the matching bind. The list is held by reference, so callers that change it
 * through getMessages must notify the adapter themselves.
 */
package chat.gonzalez.michael.alan.com.chatinsite.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import chat.gonzalez.michael.alan.com.chatinsite.model.Message;

import com.chatinsite.qro.R;

import e.b.a.a.list.ListMarker;
import app.ui.helper.AppUtils;

import java.io.File;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ListMarker listener;
    private List<Message> messages;
    /**
     * When true, other users' avatars are looked up by message text instead of by sender. Only the
     * five-argument constructor can set it.
     */
    private boolean useNameAvatar=false;
    private Context context;
    private String currentUserName;

    /**
     * Sets the avatar mode before sharing field setup with the four-argument constructor.
     */
    public MessagesAdapter(List<Message> messages, Context context, String currentUser, ListMarker listener, boolean userNameAvatar) {
        this.useNameAvatar=userNameAvatar;
        initialize(messages, context, currentUser, listener);
    }

    public List<Message> getMessages() {
        return messages;
    }

    private void initialize(List<Message> messages, Context context, String currentUser, ListMarker listener) {
        this.messages = messages;
        this.context = context;
        this.listener = listener;
        this.currentUserName = currentUser;
    }

    private final class MyMesagesViewHolder extends RecyclerView.ViewHolder {

        TextView messageText;
        TextView publicText;

        MyMesagesViewHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.tv_mymessage);
            publicText= (TextView) itemView.findViewById(R.id.tv_public);
        }

        /**
         * publicText ends hidden, so an own-message row shows only the message text.
         */
        final void bind(Message message, final ListMarker listener, int position) {
            publicText.setVisibility(View.VISIBLE);
            messageText.setText(message.getText());
            publicText.setVisibility(View.GONE);
        }
    }

    private final class AnotherMesagesViewHolder extends RecyclerView.ViewHolder {

        TextView messageText;
        CardView cardView;
        TextView fromText;
        TextView privateText;

        AnotherMesagesViewHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.tv_othermessage);
            fromText = (TextView) itemView.findViewById(R.id.tv_othermessagefrom);
            privateText= (TextView) itemView.findViewById(R.id.tv_privado);
            cardView=(CardView)itemView.findViewById(R.id.cardmessageanother);
        }

        /**
         * The avatar file is <external storage>/.cisavatars/<name>.jpg. The name is the sender, or
         * the message text when useNameAvatar is set; for example, sender u1 gives
         * .cisavatars/u1.jpg. If no bitmap loads, the bundled face drawable is used instead.
         */
        final void bind(final Message message, final ListMarker listener, int position) {
            // The card is made visible and the private label ends hidden on every bind, since
            // recycled holders carry state from earlier rows.
            cardView.setVisibility(View.VISIBLE);
            privateText.setVisibility(View.VISIBLE);
            privateText.setVisibility(View.GONE);
            fromText.setText(message.getSender());
            messageText.setText(message.getText());
            String imagePath=null;
            if(useNameAvatar){
                imagePath=message.getText();
            }else{
                imagePath=message.getSender();
            }
            Bitmap bmp= AppUtils.loadBitmapFromFile(new File(Environment.getExternalStorageDirectory()+"/.cisavatars/"+imagePath+".jpg"),context);
            if (bmp != null) {

                Drawable image=new BitmapDrawable(context.getResources(), bmp);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to the intrinsic size first; without this the icon would have zero size.
                image.setBounds( 0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight() );
                messageText.setCompoundDrawables( image, null, null, null );
            } else {

                Drawable image =context.getResources().getDrawable(R.drawable.face);
                image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight() );
                messageText.setCompoundDrawables( image, null, null, null );
            }
        }
    }

    /**
     * Leaves useNameAvatar false, so avatars are matched by sender.
     */
    public MessagesAdapter(List<Message> messages, Context context, String currentUser, ListMarker listener) {

        initialize(messages, context, currentUser, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder oneViewHolder;
        // viewType comes from getItemViewType, where 1 means the message matches the current user.
        if (viewType == 1) {
            // The row is inflated without a parent, so the layout's root params are not applied;
            // full width and wrap-content height are set by hand.
            v = layoutInflater.inflate(R.layout.cv_message_my, null, false);
            v.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            oneViewHolder = new MyMesagesViewHolder(v);
        } else if (viewType == 0) {
            v = layoutInflater.inflate(R.layout.cv_message_another, null, false);
            v.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            oneViewHolder = new AnotherMesagesViewHolder(v);
        } else {
            // Any other view type yields no holder.
            oneViewHolder = null;
        }
        return oneViewHolder;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type; both paths bind the message
        // at the same position.
        if (holder instanceof MyMesagesViewHolder) {
            ((MyMesagesViewHolder) holder).bind(messages.get(position), listener, position);
        } else if (holder instanceof AnotherMesagesViewHolder) {
            Message m = messages.get(position);
            ((AnotherMesagesViewHolder) holder).bind(m, listener, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The int from matchesSender is used directly as the view type, so it must be 0 or 1 to
        // get a holder.
        return messages.get(position).matchesSender(currentUserName);
    }

}
