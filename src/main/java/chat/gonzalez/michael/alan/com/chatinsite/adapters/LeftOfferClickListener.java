/*
 * Forwards a click on an offer row's left card to the adapter's item listener, passing the current
 * promo and the left image view.
 */
package chat.gonzalez.michael.alan.com.chatinsite.adapters;

import android.view.View;

import chat.gonzalez.michael.alan.com.chatinsite.model.PromoManager;

class LeftOfferClickListener implements View.OnClickListener {
    final OffersAdapter.OfertHolder holder;
    final OffersAdapter.OnItemClickListener listener;
    final PromoManager offer;

    LeftOfferClickListener(
            OffersAdapter.OfertHolder holder,
            OffersAdapter.OnItemClickListener listener,
            PromoManager offer) {
        this.holder = holder;
        this.listener = listener;
        this.offer = offer;
    }
    @Override
    public void onClick(View view) {
        // The promo is read when the click happens, not when the row was bound.
        listener.onItemClick(offer.getCurrentPromo(), holder.imageLeft);
    }
}
