// Stand-in for PermissionsDispatcher 2.x (permissions.dispatcher; the served 4.x has no such type).
package permissions.dispatcher;

/**
 * Handed to a rationale: go on with the permission request, or give it up.
 */
public interface PermissionRequest {

    void proceed();

    void cancel();
}
