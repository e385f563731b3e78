// Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo.convenientbanner, not served by
// any registry).
package listener;

/**
 * Hears a tap on a ConvenientBanner page.
 */
public interface OnBannerItemClickListener {

    void onItemClick(int position);
}
