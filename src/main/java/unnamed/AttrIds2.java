/*
 * Holds a flat table of named int constants and nothing else. The class is abstract, so it can't
 * be instantiated, and it has no methods, so every use is a read of a static field. Each field is
 * static, final and set from a literal, so Java inlines its value into any class that reads it: a
 * changed number takes effect there only after that class is recompiled too.
 */
package unnamed;

public abstract class AttrIds2 {

    /**
     * alpha lies well below the rest. All the other values fall between 2130969157
     * (fastScrollEnabled) and 2130970268 (ttcIndex), and no two fields share a value.
     */
    public static final int alpha = 2130968630;

    /**
     * The five fastScroll values run from 2130969157 to 2130969161 in the alphabetical order of
     * their names, not in the order declared here.
     */
    public static final int fastScrollEnabled = 2130969157;
    public static final int fastScrollVerticalThumbDrawable = 2130969160;
    public static final int fastScrollVerticalTrackDrawable = 2130969161;
    public static final int fastScrollHorizontalThumbDrawable = 2130969158;
    public static final int fastScrollHorizontalTrackDrawable = 2130969159;
    public static final int font = 2130969205;
    public static final int fontProviderAuthority = 2130969207;
    public static final int fontProviderCerts = 2130969208;
    public static final int fontProviderFetchStrategy = 2130969209;
    public static final int fontProviderFetchTimeout = 2130969210;
    public static final int fontProviderPackage = 2130969211;
    public static final int fontProviderQuery = 2130969212;
    public static final int fontProviderSystemFontFamily = 2130969213;
    public static final int fontStyle = 2130969214;
    public static final int fontVariationSettings = 2130969215;
    public static final int fontWeight = 2130969216;
    public static final int lStar = 2130969331;
    public static final int layoutManager = 2130969345;
    public static final int nestedScrollViewStyle = 2130969664;
    public static final int queryPatterns = 2130969837;
    public static final int recyclerViewStyle = 2130969848;
    public static final int reverseLayout = 2130969856;
    public static final int scrollingPagerIndicatorStyle = 2130969919;
    public static final int shortcutMatchRequired = 2130969967;
    public static final int spanCount = 2130970009;
    /**
     * The twelve spi_ values are consecutive, 2130970010 to 2130970021, and are also ordered by
     * name. For example, spi_dotMinimumSize (2130970011) sits between spi_dotColor and
     * spi_dotSelectedColor even though it is declared later.
     */
    public static final int spi_dotColor = 2130970010;
    public static final int spi_dotSelectedColor = 2130970012;
    public static final int spi_dotSpacing = 2130970015;
    public static final int spi_dotSelectedSize = 2130970013;
    public static final int spi_dotSize = 2130970014;
    public static final int spi_dotMinimumSize = 2130970011;
    public static final int spi_firstDotDrawable = 2130970016;
    public static final int spi_lastDotDrawable = 2130970017;
    public static final int spi_visibleDotCount = 2130970020;
    public static final int spi_visibleDotThreshold = 2130970021;
    public static final int spi_looped = 2130970018;
    public static final int spi_orientation = 2130970019;
    public static final int stackFromEnd = 2130970040;
    public static final int ttcIndex = 2130970268;
}
