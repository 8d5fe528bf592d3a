/*
 * Runs InstructionsActivity under Robolectric and clicks its button. It then checks that the next
 * started intent targets MainActivity and that the instructions activity is finishing.
 */
package it.mirifen.giococalcio.inter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionsActivityTest {

    @Test
    public void buttonOpensTheLabelScan() {
        // setup() runs create, start and resume, so the layout and its click listener are in place
        // before the click.
        InstructionsActivity instructions = Robolectric.buildActivity(InstructionsActivity.class).setup().get();

        instructions.findViewById(R.id.instructions_button).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(instructions).getNextStartedActivity().getComponent().getClassName());
        assertTrue(instructions.isFinishing());
    }
}
