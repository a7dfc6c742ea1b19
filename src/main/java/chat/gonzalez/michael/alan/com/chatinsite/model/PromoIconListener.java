/*
 * Handles a successful storage download-URL lookup: it stores the URL string as the promo's
 * imageName and tells the owner's offers adapter to redraw.
 */
package chat.gonzalez.michael.alan.com.chatinsite.model;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

class PromoIconListener implements OnSuccessListener<Uri> {

    final Promo promo;
    final PromoManager owner;

    PromoIconListener(PromoManager owner, Promo promo) {
        this.owner = owner;
        this.promo = promo;
    }

    @Override
    public void onSuccess(Uri uri) {

        promo.setImageName(uri.toString());
        owner.offersAdapter.notifyDataSetChanged();


    }
}
