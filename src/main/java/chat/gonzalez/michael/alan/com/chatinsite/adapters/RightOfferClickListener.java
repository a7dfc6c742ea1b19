/*
 * Forwards a click on an offer row's right card to the adapter's item listener, passing the backup
 * promo and the right image view.
 */
package chat.gonzalez.michael.alan.com.chatinsite.adapters;

import android.view.View;

import chat.gonzalez.michael.alan.com.chatinsite.model.PromoManager;

class RightOfferClickListener implements View.OnClickListener {

    final OffersAdapter.OfertHolder holder;
    final OffersAdapter.OnItemClickListener listener;
    final PromoManager offer;

    RightOfferClickListener(
            OffersAdapter.OfertHolder holder,
            OffersAdapter.OnItemClickListener listener,
            PromoManager offer) {
        this.holder = holder;
        this.listener = listener;
        this.offer = offer;
    }

    @Override
    public void onClick(View view) {
        // getBackupPromo is called at click time, so it returns whatever the offer holds then.
        listener.onItemClick(offer.getBackupPromo(), holder.imageRight);
    }
}
