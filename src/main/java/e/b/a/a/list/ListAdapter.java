/*
 * Binds a list of ListItem objects to rows inflated from a layout with a title, a subtitle and an
 * icon. getView reuses recycled rows through a ViewHolder kept in the view's tag. It then sets
 * text, enabled state, colour, icon size and tint from the item at that position. All three views
 * start hidden and become visible together only when the item is visible. The context passed in
 * must be an Activity, because it is cast and used for the inflater and resources.
 */
package e.b.a.a.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.config.ResourceIds;
import e.b.a.a.list.item.ListItem;

import java.util.ArrayList;

public class ListAdapter
        extends ArrayAdapter<ListItem> {
    /**
     * The same list that is handed to ArrayAdapter; getCount reads its size directly.
     */
    public ArrayList<ListItem> items;
    protected Activity activity;
    int layoutResId;

    public ListAdapter(Context context, int textViewResourceId,
                       ArrayList<ListItem> objects) {
        super(context, textViewResourceId, objects);
        activity = (Activity) context;
        this.items = objects;
        this.layoutResId = textViewResourceId;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Every row reports the same id, -1.
     */
    public long getItemId(int position) {
        return -1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only new rows are inflated and have their views looked up; a recycled row already
        // carries its ViewHolder in its tag.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(layoutResId, null, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.title = (TextView) view.findViewById(ResourceIds.tv_item);
            viewHolder.subtitle = (TextView) view.findViewById(ResourceIds.tv_subItem);
            viewHolder.icon = (ImageView) view.findViewById(ResourceIds.iconlist);
            view.setTag(viewHolder);

        }
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.title.setText(items.get(position).getTitle());
        holder.title.setEnabled(items.get(position).getEnabled());
        holder.title.setTextColor(items.get(position).getTextColor());
        // Hidden first, so a recycled row that last showed a visible item does not keep showing
        // it; the views are made visible again below.
        holder.title.setVisibility(View.GONE);

        holder.subtitle.setText(items.get(position).getSubtitle());
        holder.subtitle.setEnabled(items.get(position).getEnabled());
        holder.subtitle.setVisibility(View.GONE);

        holder.icon.setImageResource(items.get(position).getIconRes());
        holder.icon.setEnabled(items.get(position).getEnabled());
        holder.icon.setVisibility(View.GONE);
        // A positive size gives a square icon of that many pixels, e.g. size 48 gives 48 by 48;
        // zero or less falls back to 200 by 120.
        if(items.get(position).getIconSize() > 0){
            holder.icon.setLayoutParams(new LinearLayout.LayoutParams(items.get(position).getIconSize(), items.get(position).getIconSize()));
            holder.icon.setLayoutParams(new LinearLayout.LayoutParams(items.get(position).getIconSize(), items.get(position).getIconSize()));
        }else {
            holder.icon.setLayoutParams(new LinearLayout.LayoutParams(200, 120));
            holder.icon.setLayoutParams(new LinearLayout.LayoutParams(200, 120));
        }
        // Zero means no tint; any other value is treated as a colour resource id, not as a colour.
        if(items.get(position).getTintColor()!=0)
            holder.icon.setColorFilter(activity.getResources().getColor(items.get(position).getTintColor()), PorterDuff.Mode.SRC_IN);
        if(items.get(position).getVisible()) {
           holder.title.setVisibility(View.VISIBLE);
           holder.subtitle.setVisibility(View.VISIBLE);
           holder.icon.setVisibility(View.VISIBLE);
        }
        return view;
    }

    static class ViewHolder {
        public TextView title;
        public TextView subtitle;
        public ImageView icon;
    }
}
