package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

import chat.gonzalez.michael.alan.com.chatinsite.adapters.OffersAdapter;
import chat.gonzalez.michael.alan.com.chatinsite.model.Promo;

/**
 * A tapped offer opens its detail dialog, which reuses the tapped image.
 */
class PopUpOfferClickListener implements OffersAdapter.OnItemClickListener {
    final PopUpActivity activity;

    PopUpOfferClickListener(PopUpActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onItemClick(Promo promo, View imageView) {
        activity.showOffer(promo, imageView);
    }
}
