// Plug-in host stand-in: the program that loads plug-ins is not in this repository.
// Like it, this loads the plug-in class named on the command line (PlugIn13 when none
// is given), takes it as a PlugInI and calls execute().
public class PlugInHost {
  public static void main(String[] args) throws Exception {
    String name = args.length > 0 ? args[0] : "PlugIn13";
    PlugInI plugIn = (PlugInI) Class.forName(name).getDeclaredConstructor().newInstance();
    plugIn.execute();
  }
}
