/*
 * Fills an offer detail dialog from a Promo. It sets the title, company, description, an optional
 * contact, the normal and current prices, a discount percentage, the thumbnail image and a date.
 * It then makes the current price blink. Each label is filled from the getter used here; for
 * example, the description label shows getUrl and the two prices come from getEndTime and
 * getStartTime.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chatinsite.qro.R;

import java.util.Date;
import java.util.HashMap;

import app.ui.helper.AppUtils;
import chat.gonzalez.michael.alan.com.chatinsite.model.Promo;

class OfferDialogResponse implements AppUtils.dialogResponse {
    final PopUpActivity activity;
    final Promo offer;
    final View thumbnail;

    OfferDialogResponse(PopUpActivity activity, Promo offer, View thumbnail) {
        this.activity = activity;
        this.offer = offer;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onDialogResponse(View v, HashMap views, Dialog dialog) {
        // Every view is looked up inside the dialog, so its layout must contain each of these ids.
        TextView lblPriceNormal = (TextView) dialog.findViewById(R.id.lbl_precio_normal_value);
        TextView lblPriceActual = (TextView) dialog.findViewById(R.id.lbl_precio_actual_value);
        TextView lblDescripcion = (TextView) dialog.findViewById(R.id.lbl_product_description);
        TextView lblFecha = (TextView) dialog.findViewById(R.id.lbl_fecha_value);
        TextView lblCompany = (TextView) dialog.findViewById(R.id.lbl_company_value);
        TextView lblTitle = (TextView) dialog.findViewById(R.id.lbl_product_title);
        TextView lblDiscount = (TextView) dialog.findViewById(R.id.cv_tv_porcent_dialog);
        TextView tvContacto = (TextView) dialog.findViewById(R.id.lbl_contacto_value);
        TextView lblContacto = (TextView) dialog.findViewById(R.id.lbl_contacto);
        ImageView ivItem = (ImageView) dialog.findViewById(R.id.img_product_dialog);

        lblDescripcion.setText(offer.getUrl());
        lblCompany.setText(offer.getSubtitle());
        lblTitle.setText(offer.getDescription());
        // TextUtils.isEmpty treats null and "" the same way, so a missing code hides both the
        // contact label and its value.
        if (!TextUtils.isEmpty(offer.getCode())) {
            tvContacto.setText(offer.getCode());
            lblContacto.setVisibility(View.VISIBLE);
            tvContacto.setVisibility(View.VISIBLE);
        } else {
            lblContacto.setVisibility(View.GONE);
            tvContacto.setVisibility(View.GONE);
        }
        // The small addend rounds up values that a double stores just below a half cent. For
        // example, 9.995 is held as 9.99499..., which "%.2f" alone prints as 9.99; with the addend
        // it prints 10.00.
        lblPriceNormal.setText(activity.getString(R.string.price_format, String.format("%.2f", offer.getEndTime().doubleValue() + 0.00001)));
        lblPriceActual.setText(activity.getString(R.string.price_format, String.format("%.2f", offer.getStartTime().doubleValue() + 0.00001)));
        // The discount is 100 minus the current price as a percentage of the normal price,
        // rounded. For example, start 75 and end 100 give 100 - 75 = 25, followed by the percent
        // string.
        lblDiscount.setText(String.valueOf(Math.round(100 - ((offer.getStartTime() * 100.0) / offer.getEndTime()))) + activity.getString(R.string.porcent));
        // The thumbnail's drawable is reused instead of reloaded, so the view passed in must be an
        // ImageView or the cast throws.
        ivItem.setImageDrawable(((ImageView) thumbnail).getDrawable());

        // getClicks is read as epoch milliseconds and shown as day/month/year, with "Desconocido"
        // passed as the fallback text.
        Date date = AppUtils.dateFromMillis(offer.getClicks());
        lblFecha.setText(AppUtils.formatDate(date, "dd/MM/yyyy", "Desconocido"));
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.blink);
        lblPriceActual.startAnimation(anim);
    }
}
