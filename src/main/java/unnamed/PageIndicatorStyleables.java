/*
 * Pairs 18 index constants with an 18-element int array for the PageIndicatorView styleable. Each
 * constant is the position of its entry in the array, from 0 through 17, so the constants and the
 * array must change together.
 */
package unnamed;

public abstract class PageIndicatorStyleables {

	public static final int PageIndicatorView_piv_animationDuration=0;
	
	public static final int PageIndicatorView_piv_animationType=1;
	
	public static final int PageIndicatorView_piv_autoVisibility=2;
	
	public static final int PageIndicatorView_piv_count=3;
	
	public static final int PageIndicatorView_piv_dynamicCount=4;
	
	public static final int PageIndicatorView_piv_fadeOnIdle=5;
	
	public static final int PageIndicatorView_piv_idleDuration=6;
	
	public static final int PageIndicatorView_piv_interactiveAnimation=7;
	
	public static final int PageIndicatorView_piv_orientation=8;
	
	public static final int PageIndicatorView_piv_padding=9;
	
	public static final int PageIndicatorView_piv_radius=10;
	
	public static final int PageIndicatorView_piv_rtl_mode=11;
	
	public static final int PageIndicatorView_piv_scaleFactor=12;
	
	public static final int PageIndicatorView_piv_select=13;
	
	public static final int PageIndicatorView_piv_selectedColor=14;
	
	public static final int PageIndicatorView_piv_strokeWidth=15;
	
	public static final int PageIndicatorView_piv_unselectedColor=16;
	
	public static final int PageIndicatorView_piv_viewPager=17;
	
	/**
	 * Element order must match the index constants above: inserting or removing an entry shifts
	 * every later constant, such as piv_radius at 10.
	 */
	public static final int[] PageIndicatorView={
		2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810
	};
}
