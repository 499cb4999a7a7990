package unnamed;

/**
 * The arguments an accessibility action (ViewCommand) is performed with; the commands here read
 * none of them.
 */
public class ViewCommandArguments {
}
