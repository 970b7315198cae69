/*
 * Runs the plug-in as a host would and checks that its titled converter window is showing,
 * disposing it afterwards.
 */
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import org.junit.Test;

public class PlugIn13Test {
  @Test
  public void executeOpensConverterWindow() {
    PlugInI plugIn = new PlugIn13();
    plugIn.execute();
    boolean shown = false;
    for (Frame f : Frame.getFrames()) {
      if ("Res Protein Letters 1.0".equals(f.getTitle()) && f.isShowing()) {
        shown = true;
        f.dispose();
      }
    }
    assertTrue(shown);
  }
}
