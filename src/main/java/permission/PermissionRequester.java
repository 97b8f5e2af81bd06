/*
 * Asks for the named permissions on behalf of an observer task.
 */
package permission;

public interface PermissionRequester {

    void request(String[] perms, PermissionTask observer);
}
