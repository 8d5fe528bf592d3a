/*
 * Shows the label-scan instructions and waits for one tap on the button, which moves the user on
 * to MainActivity.
 */
package it.mirifen.giococalcio.inter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Explains the label scan; its button opens the camera screen.
 */
public class InstructionsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);

        findViewById(R.id.instructions_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InstructionsActivity.this, MainActivity.class));
                // finish() takes this screen off the back stack, so pressing Back from the scan
                // does not show the instructions again.
                InstructionsActivity.this.finish();
            }
        });
    }
}
