/**
 * Calls OneThreeApplet's static accessor, then its main with one name argument.
 */
public class PlugIn13  implements PlugInI {
    public void execute() {
	OneThreeApplet.getOneThreeApplet();
	OneThreeApplet.main(new String[]{"OneThreeApplet"});
    }
}
