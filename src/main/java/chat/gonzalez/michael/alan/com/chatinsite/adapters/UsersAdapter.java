/*
 * Lists UserProfile entries in a RecyclerView with two row kinds chosen by each user's rank. Rank
 * 1 gives a plain card with no chat; rank 0 gives a chat row with an avatar and a blink while the
 * user is online. setOnline and setOffline change the flag on the matching user in the shared list
 * and refresh the whole adapter. That refresh rebinds rows and starts or stops the blink. Taps go
 * through the row click handlers to OnItemClickListener with the user and its name view.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

import com.chatinsite.qro.R;

import app.ui.helper.AppUtils;

import java.io.File;
import java.util.List;

public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gets the tapped user and that row's name view.
     */
    public interface OnItemClickListener{
        void onItemClick(UserProfile user, View name);
    }

    private List<UserProfile> users;
    private OnItemClickListener listener;
    private Context context;
    /**
     * Loaded once in the constructor and shared by every chat row that blinks.
     */
    Animation blinkAnimation;

    public UsersAdapter(List<UserProfile> messages, Context context, OnItemClickListener listener) {
        this.blinkAnimation=AnimationUtils.loadAnimation(context, R.anim.blink);
        this.users = messages;
        this.context=context;
        this.listener=listener;
    }

     /**
      * Matches by uid and stops at the first hit, so duplicate uids change only the first entry. A
      * null list or id, or no match, does nothing and skips the refresh.
      */
     public void setOffline(String userProfile){
        if(users!=null && userProfile !=null){
            for (UserProfile user:users){
                if(userProfile.equals(user.getUid())) {
                    user.setOnline(false);
                    this.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    public List<UserProfile> getUsers() {
        return users;
    }

    /**
     * Uses the same lookup as setOffline; notifyDataSetChanged rebinds visible rows so the chat
     * row starts blinking.
     */
    public void setOnline(String userProfile){
        if(users!=null && userProfile !=null){
            for (UserProfile user:users){
                if(userProfile.equals(user.getUid())){
                    user.setOnline(true);
                    this.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder oneViewHolder;
        // viewType is the user's rank from getItemViewType; any value other than 0 or 1 yields no
        // holder.
        if (viewType == 1) {
            v = layoutInflater.inflate(R.layout.cv_user_without_chat, null);
            oneViewHolder = new UserWithoutChat(v);
        } else if (viewType == 0) {
            v = layoutInflater.inflate(R.layout.cv_user_with_chat, parent, false);
            oneViewHolder = new UserWithChat(v);
        } else {
            oneViewHolder = null;
        }
        return oneViewHolder;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class; either bind receives the same list entry, which the
        // click handlers keep and may change.
        if (holder instanceof UserWithoutChat) {
            ((UserWithoutChat) holder).bind(users.get(position), listener, position);
        } else if (holder instanceof UserWithChat) {
            UserProfile u = users.get(position);
            ((UserWithChat) holder).bind(u, listener, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return users.get(position).getRank();
    }

    final class UserWithoutChat extends RecyclerView.ViewHolder {

        TextView nameText;
        CardView card;

        /**
         * Shows the uid as the name; the card's click handler is set only when a listener exists.
         */
        final void bind(final UserProfile user, final OnItemClickListener listener, int position){
            nameText.setText(user.getUid());
            if(listener!=null){
                card.setOnClickListener(
                        new UserWithoutChatClickListener(this, listener, user)
                );
            }
        }

        UserWithoutChat(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_user);
            card=itemView.findViewById(R.id.cardmessageanother);
        }


    }

    final class UserWithChat extends RecyclerView.ViewHolder {

        TextView nameText;
        LinearLayout rootLayout;

        final void bind(final UserProfile user, final OnItemClickListener listener, int position){
            nameText.setText(user.getUid());
            // Online users blink; otherwise any running animation is cleared, which also resets
            // recycled rows.
            if(user.isOnline() && blinkAnimation!=null) {
                rootLayout.startAnimation(blinkAnimation);
            }else{
                rootLayout.setAnimation(null);
            }
            // The avatar is read from <external storage>/.cisavatars/<uid>.jpg; for example, uid
            // u1 gives .cisavatars/u1.jpg. If it does not load, the bundled face drawable is
            // shown. Bounds are set first because setCompoundDrawables uses them as given.
            Bitmap bmp= AppUtils.loadBitmapFromFile(new File(Environment.getExternalStorageDirectory()+"/.cisavatars/"+user.getUid()+".jpg"),context);
            if (bmp != null) {
                Drawable image=new BitmapDrawable(context.getResources(), bmp);
                image.setBounds( 0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight() );
                nameText.setCompoundDrawables( image, null, null, null );
            } else {
                Drawable image =context.getResources().getDrawable(R.drawable.face);
                image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight() );
                nameText.setCompoundDrawables( image, null, null, null );
            }
            // The name text, not the whole row, gets the handler that clears the blink and marks
            // the user offline.
            if(listener!=null){
                nameText.setOnClickListener(
                        new UserWithChatItemClickListener(this, user, listener)
                );
            }
        }

        UserWithChat(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_userchat);
            rootLayout=itemView.findViewById(R.id.root_layour);
            // The whole item view also gets a separate handler that only logs.
            itemView.setOnClickListener(
                    new UserWithChatClickListener(this, UsersAdapter.this)
            );
        }
    }
}
