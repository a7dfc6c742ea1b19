package chat.gonzalez.michael.alan.com.chatinsite.model;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs when a storage download URL arrives, writing that URL into the promo's imageName and asking
 * the owner's offers adapter to refresh.
 */
class PromoImageListener implements OnSuccessListener<Uri> {

    final Promo promo;
    final PromoManager owner;

    PromoImageListener(PromoManager owner, Promo promo) {
        this.owner = owner;
        this.promo = promo;
    }

    @Override
    public void onSuccess(Uri uri) {
        promo.setImageName(uri.toString());
        owner.offersAdapter.notifyDataSetChanged();
    }
}
