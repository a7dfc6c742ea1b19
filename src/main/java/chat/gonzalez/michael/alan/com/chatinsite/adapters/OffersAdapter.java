/*
 * Shows a list of PromoManager entries, one row each, with a left card for the current promo and a
 * right card for the backup promo. OfertHolder.bind fills, shows or hides each card, computes a
 * percent label and loads http image names with Glide. When a listener is given, each card that
 * has a promo gets a click handler. That handler reports the promo and its image view back through
 * OnItemClickListener.
 */
package chat.gonzalez.michael.alan.com.chatinsite.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import chat.gonzalez.michael.alan.com.chatinsite.model.Promo;
import chat.gonzalez.michael.alan.com.chatinsite.model.PromoManager;

import com.chatinsite.qro.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the tapped promo and the image view of the card it came from.
     */
    public interface OnItemClickListener{
        void onItemClick(Promo promo, View imageView);
    }

    private List<PromoManager> offers;
    private Context context;
    private OnItemClickListener listener;

    public OffersAdapter(List<PromoManager> offers, Context context, OnItemClickListener listener) {
        this.offers = offers;
        this.context = context;
        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same two-card layout, so viewType is ignored.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_oferts, parent, false);
        return new OfertHolder(view);
    }

    public List<PromoManager> getOffers() {
        return offers;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromoManager promo=offers.get(position);
        // The cast holds because onCreateViewHolder only creates OfertHolder.
        OfertHolder ofertHolder=(OfertHolder) holder;
        ofertHolder.bind(promo, this.listener, position);
    }

    /**
     * Holder for one two-card offer row; its views are looked up once in the constructor.
     */
    final class OfertHolder extends RecyclerView.ViewHolder {

        ImageView imageLeft;
        ImageView imageRight;
        TextView titleLeft;
        TextView titleRight;
        CardView cardLeft;
        CardView cardRight;
        LinearLayout root;

        TextView percentLeft;
        TextView description;
        TextView percentRight;

        /**
         * Each card is set up only when its promo is non-null and is hidden otherwise. Both sides
         * run the same steps, except that the active flag, background and description line apply
         * only to the left card.
         */
        final void bind(final PromoManager offer, final OnItemClickListener listener, int position){
            if(offer.getCurrentPromo()!=null){
                // Shown again, since a recycled row may have hidden it.
                cardLeft.setVisibility(View.VISIBLE);
                // Active current promos get the rounded background and show their URL in the
                // description line; inactive ones clear the background and hide that line.
                if(offer.getCurrentPromo().isActive()) {
                    root.setBackground(context.getResources().getDrawable(R.drawable.round_button));
                    description.setVisibility(View.VISIBLE);
                    description.setText(offer.getCurrentPromo().getUrl());
                } else {
                    root.setBackground(null);
                    description.setVisibility(View.GONE);
                }
                titleLeft.setText(offer.getCurrentPromo().getDescription());
                // A percent label is shown only when the promo has a category.
                if(offer.getCurrentPromo().getCategory()!=null){
                    // The percent is 100 minus the start time as a percentage of the end time. For
                    // example, start 30 and end 120 give 100 - 25 = 75, shown as 75 followed by
                    // the porcent string. The division is done in double, so it does not throw on
                    // a zero end time.
                    double percent=100-(( offer.getCurrentPromo().getStartTime() * 100.0 )/offer.getCurrentPromo().getEndTime());
                    String percentString=String.valueOf(Math.round(percent))+context.getString(R.string.porcent);
                    percentLeft.setText(percentString);
                    percentLeft.setVisibility(View.VISIBLE);
                }else{
                    percentLeft.setVisibility(View.GONE);
                }
                // Only image names starting with http are loaded with Glide; the view then adjusts
                // its bounds and its layout height is set to 250 pixels.
                if(offer.getCurrentPromo().getImageName().startsWith("http")) {
                    Glide
                            .with(context)
                            .load(offer.getCurrentPromo().getImageName())
                            .into(imageLeft);
                    imageLeft.setAdjustViewBounds(true);
                    imageLeft.getLayoutParams().height=250;
                }
            }else{
                cardLeft.setVisibility(View.GONE);
            }
            if(offer.getBackupPromo()!=null){
                cardRight.setVisibility(View.VISIBLE);
                titleRight.setText(offer.getBackupPromo().getDescription());
                if(offer.getBackupPromo().getCategory()!=null){
                    // Uses the same percent formula as the left card.
                    double percent=100-(( offer.getBackupPromo().getStartTime() * 100.0 )/offer.getBackupPromo().getEndTime());
                    String percentString=String.valueOf(Math.round(percent))+context.getString(R.string.porcent);
                    percentRight.setText(percentString);
                    percentRight.setVisibility(View.VISIBLE);
                }else{
                    percentRight.setVisibility(View.GONE);
                }
                if(offer.getBackupPromo().getImageName().startsWith("http")) {
                    Glide
                            .with(context)
                            .load(offer.getBackupPromo().getImageName())
                            .into(imageRight);
                    imageRight.setAdjustViewBounds(true);
                    imageRight.getLayoutParams().height=250;
                }
            }else{
                cardRight.setVisibility(View.GONE);
            }
            // A new click handler is attached on each bind so it captures this row's offer; hidden
            // cards get no new handler.
            if(listener!=null){
                if(offer.getBackupPromo()!=null){
                    cardRight.setOnClickListener(new RightOfferClickListener(this,listener,offer));
                }
                if(offer.getCurrentPromo()!=null){
                    cardLeft.setOnClickListener(new LeftOfferClickListener(this,listener,offer));
                }
            }
        }

        OfertHolder(View itemView) {
            super(itemView);
            root=itemView.findViewById(R.id.ll_root);
            description=itemView.findViewById(R.id.cv_tv_description_left);
            titleLeft=itemView.findViewById(R.id.cv_tv_title_left);
            titleRight=itemView.findViewById(R.id.cv_tv_title_right);
            percentLeft=itemView.findViewById(R.id.cv_tv_porcent_left);
            percentRight=itemView.findViewById(R.id.cv_tv_porcent_right);
            cardLeft=itemView.findViewById(R.id.cv_left);
            cardRight=itemView.findViewById(R.id.cv_right);
            imageLeft=itemView.findViewById(R.id.cv_img_title_left);
            imageRight=itemView.findViewById(R.id.cv_img_title_right);

        }

    }
}
