// Stand-in for ConvenientBanner's CBViewHolderCreator (com.bigkoo.convenientbanner, not served by
// any registry).
package holder;

/**
 * Makes the HolderView for one page of a ConvenientBanner.
 */
public interface HolderCreator {

    /** Returns a new HolderView. */
    Object create();
}
