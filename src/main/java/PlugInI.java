/**
 * Contract for a plug-in: the host calls execute() to run it.
 */
public interface PlugInI {
    public void execute();
}
