/*
 * Extends BaseQueue with one int-to-int method, requestFusion.
 */
package unnamed;

public interface FusionRequester extends BaseQueue {
	int requestFusion(int id);
}
