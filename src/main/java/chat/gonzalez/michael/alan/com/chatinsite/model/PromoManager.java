/*
 * Keeps a current and a backup promo for an offers adapter. When a promo's imageName does not
 * contain "http", it is treated as a Firebase Storage file under promociones and its download URL
 * is requested. A success listener then stores the URL in imageName and refreshes the adapter.
 */
package chat.gonzalez.michael.alan.com.chatinsite.model;

import chat.gonzalez.michael.alan.com.chatinsite.adapters.OffersAdapter;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class PromoManager {
    Promo currentPromo;
    Promo backupPromo;
    OffersAdapter offersAdapter;

    public Promo getCurrentPromo() {
        return currentPromo;
    }

    public Promo getBackupPromo() {
        return backupPromo;
    }

    public void setCurrentPromo(Promo currentPromo) {

        this.currentPromo = currentPromo;
        // getImageName must be non-null here; a name already containing http is kept as it is, and
        // no lookup is made.
        if (!currentPromo.getImageName().contains("http")) {
            StorageReference storageRef;
            // default.png sits directly in promociones, while other files are under
            // promociones/<folder>/<imageName>; for example, folder x with a.png gives
            // promociones/x/a.png.
            if ("default.png".equals(currentPromo.getImageName()))
                storageRef = FirebaseStorage.getInstance()
                        .getReference().child("promociones").child(currentPromo.getImageName());
            else
                storageRef = FirebaseStorage.getInstance()
                        .getReference().child("promociones").child(currentPromo.getFolder()).child(currentPromo.getImageName());

            // Only success is handled, so on failure imageName keeps the file name.
            // offersAdapter must be set before the download completes.
            storageRef.getDownloadUrl().addOnSuccessListener(new PromoIconListener(this, currentPromo));
        }
    }

    public void setBackupPromo(Promo backupPromo) {
        this.backupPromo = backupPromo;

        // Performs the same lookup as setCurrentPromo, notifying through PromoImageListener.
        if(!backupPromo.getImageName().contains("http")){
            StorageReference newRef;
            if ("default.png".equals(backupPromo.getImageName()))
                newRef = FirebaseStorage.getInstance()
                        .getReference().child("promociones").child(backupPromo.getImageName());
            else
                newRef = FirebaseStorage.getInstance()
                        .getReference().child("promociones").child(backupPromo.getFolder()).child(backupPromo.getImageName());

            newRef.getDownloadUrl().addOnSuccessListener(new PromoImageListener(this, backupPromo));
        }
    }

    public void setOffersAdapter(OffersAdapter offersAdapter) {
        this.offersAdapter = offersAdapter;
    }
}
