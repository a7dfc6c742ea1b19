/*
 * Shows a notice screen with an exit button, a continue button and an instructions checkbox. The
 * continue button always starts disabled and grey. When the launching intent carries a true
 * "unabled" extra, the continue button and the checkbox are hidden, leaving only exit. All three
 * click and check handlers are separate listener classes that receive this activity.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.chatinsite.qro.R;

public class AvisoRetoActivity extends AppCompatActivity {
    Button continueButton;
    private Button exitButton;
    private CheckBox instructionsCheckBox;
    /**
     * Stays false when the intent, its extras or the "unabled" key is missing.
     */
    private boolean unabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aviso_reto);
        // Must run before bindViews, which reads the flag to decide whether to hide views.
        readUnabledExtra();
        bindViews();
        // Runs after bindViews because it attaches listeners to the views found there.
        setListeners();
    }

    private void readUnabledExtra() {
        // Both the intent and its extras can be null, so each is checked before reading the key.
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            if (getIntent().getExtras().containsKey("unabled")) {
                this.unabled = getIntent().getExtras().getBoolean("unabled", false);
            }
        }
    }

    private void bindViews() {
        this.instructionsCheckBox = (CheckBox) findViewById(R.id.cb_instructions);
        this.continueButton = (Button) findViewById(R.id.btn_continue);
        this.exitButton = (Button) findViewById(R.id.btn_exit);
        // Nothing in this class enables the button again, so only code reached through the
        // listeners can make continue usable.
        this.continueButton.setEnabled(false);
        this.continueButton.setTextColor(getResources().getColor(R.color.grey));
        if (this.unabled) {
            // GONE, so the hidden views also give up their layout space.
            this.continueButton.setVisibility(View.GONE);
            this.instructionsCheckBox.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        this.continueButton.setOnClickListener(new AvisoRetoConfirmListener(this));
        this.exitButton.setOnClickListener(new AvisoRetoCancelListener(this));
        this.instructionsCheckBox.setOnCheckedChangeListener(new AvisoRetoCheckedListener(this));
    }
}
