package chat.gonzalez.michael.alan.com.chatinsite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chatinsite.qro.R;
import com.valratro.michael.base.view.BaseActivity2;

import app.ui.helper.AppUtils;
import chat.gonzalez.michael.alan.com.chatinsite.adapters.OffersAdapter;
import chat.gonzalez.michael.alan.com.chatinsite.model.Promo;
import chat.gonzalez.michael.alan.com.chatinsite.model.PromoManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Offers of a zone. The promos come as the "url" extra and the zone name as "sala"; active promos
 * go first, two to a row.
 */
public class PopUpActivity extends BaseActivity2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_up);
        List<Promo> promos = new ArrayList<>();
        String sala = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sala = extras.getString("sala", "");
            Parcelable[] parcels = extras.getParcelableArray("url");
            if (parcels != null) {
                for (Parcelable parcel : parcels) {
                    promos.add((Promo) parcel);
                }
            }
        }
        Collections.sort(promos, new PopUpOfferComparator(this));

        List<PromoManager> rows = new ArrayList<>();
        OffersAdapter adapter = new OffersAdapter(rows, this, new PopUpOfferClickListener(this));
        // The adapter is handed over first, because resolving an image name refreshes it.
        for (int i = 0; i < promos.size(); i += 2) {
            PromoManager row = new PromoManager();
            row.setOffersAdapter(adapter);
            row.setCurrentPromo(promos.get(i));
            if (i + 1 < promos.size()) {
                row.setBackupPromo(promos.get(i + 1));
            }
            rows.add(row);
        }
        ((TextView) findViewById(R.id.tv_sala)).setText(sala);
        RecyclerView offersList = findViewById(R.id.rv_offers);
        offersList.setLayoutManager(new LinearLayoutManager(this));
        offersList.setAdapter(adapter);
        findViewById(R.id.tv_publish).setOnClickListener(new PopUpClickListener(this));
    }

    final void showOffer(Promo promo, View imageView) {
        AppUtils.showCustomDialog(this, R.layout.dialog_offer, new int[]{R.id.btn_close_offer}, new int[0], new int[0],
                new String[0], true, null, true, new OfferDialogResponse(this, promo, imageView));
    }

    /**
     * Invites the advertiser to publish; its OK opens the advertisers' app in the store.
     */
    final void showErrorDialog() {
        showErrorDialog(getString(R.string.publica_oferta_desc), new PlayStoreOpenListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.mn_home) {
            return super.onOptionsItemSelected(item);
        }
        goToMain();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        goToMain();
        return true;
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
