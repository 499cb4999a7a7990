/*
 * Holds object-identifier constants gathered from other identifier holders. Class initialization
 * runs once, on first use of this class, and calls intern() on each identifier in textual order.
 * Eleven of the results are kept in public fields; the rest are interned only for the effect of
 * that call.
 */
package unnamed;

public abstract class ObjectIds2 {

    /**
     * The first three fields are set in their declarations, which run before the static block
     * below.
     */
    public static final ObjectIdentifier firstOid = AlphaObjectIds.firstOid.intern();
    public static final ObjectIdentifier secondOid = CommonKeys.ninthOid.intern();
    public static final ObjectIdentifier thirdOid = CommonKeys.tenthOid.intern();
    public static final ObjectIdentifier fourthOid;
    public static final ObjectIdentifier fifthOid;
    public static final ObjectIdentifier sixthOid;
    public static final ObjectIdentifier seventhOid;
    public static final ObjectIdentifier eighthOid;
    public static final ObjectIdentifier ninthOid;
    public static final ObjectIdentifier tenthOid;
    public static final ObjectIdentifier eleventhOid;

    static {
        // Builds an identifier from a dotted string and interns it without keeping the result.
        new ObjectIdentifier("1.3.6.1.4.1.188.7.1.1.2").intern();
        // fourthOid is the only kept field built from a literal string rather than another holder.
        fourthOid = new ObjectIdentifier("1.2.840.113533.7.66.10").intern();
        // fifthOid through seventhOid come from StorageKeys.
        fifthOid = StorageKeys.tenthOid.intern();
        sixthOid = StorageKeys.fifteenthOid.intern();
        seventhOid = StorageKeys.twentiethOid.intern();
        // These results are discarded; intern() is called only for its own effect.
        StorageKeys.thirteenthOid.intern();
        StorageKeys.eighteenthOid.intern();
        StorageKeys.twentyThirdOid.intern();
        StorageKeys.twelfthOid.intern();
        StorageKeys.seventeenthOid.intern();
        StorageKeys.twentySecondOid.intern();
        // eighthOid through tenthOid come from AnalyticsKeys.
        eighthOid = AnalyticsKeys.firstOid.intern();
        ninthOid = AnalyticsKeys.secondOid.intern();
        tenthOid = AnalyticsKeys.thirdOid.intern();
        BetaObjectIds.fourthOid.intern();
        // eleventhOid, the last kept field, comes from StatusCodes.
        eleventhOid = StatusCodes.firstOid.intern();
        CommonKeys.twentyFirstOid.intern();
        StorageKeys.eleventhOid.intern();
        StorageKeys.sixteenthOid.intern();
        StorageKeys.twentyFirstOid.intern();
        AnalyticsKeys.fourthOid.intern();
        AnalyticsKeys.fifthOid.intern();
        AnalyticsKeys.sixthOid.intern();
        StatusCodes.secondOid.intern();
        BetaObjectIds.secondOid.intern();
        BetaObjectIds.thirdOid.intern();
        UiConstants.eighthOid.intern();
        UiConstants.ninthOid.intern();
        UiConstants.tenthOid.intern();
        // The GammaObjectIds entries are interned in this listed order, not in the order of their
        // names.
        GammaObjectIds.firstOid.intern();
        GammaObjectIds.fifthOid.intern();
        GammaObjectIds.ninthOid.intern();
        GammaObjectIds.secondOid.intern();
        GammaObjectIds.sixthOid.intern();
        GammaObjectIds.tenthOid.intern();
        GammaObjectIds.thirdOid.intern();
        GammaObjectIds.seventhOid.intern();
        GammaObjectIds.eleventhOid.intern();
        GammaObjectIds.fourthOid.intern();
        GammaObjectIds.eighthOid.intern();
        GammaObjectIds.twelfthOid.intern();
        BetaObjectIds.ninthOid.intern();
        EpsilonObjectIds.seventhOid.intern();
        EpsilonObjectIds.eighthOid.intern();
        // These reads do not call intern(); reading a non-constant static field forces
        // DeltaObjectIds and CommonKeys to initialize if they have not already.
        ObjectIdentifier deltaRef1 = DeltaObjectIds.firstOid;
        ObjectIdentifier deltaRef2 = DeltaObjectIds.firstOid;
        ObjectIdentifier deltaRef3 = DeltaObjectIds.firstOid;
        ObjectIdentifier deltaRef4 = DeltaObjectIds.firstOid;
        ObjectIdentifier commonRef1 = CommonKeys.firstOid;
        ObjectIdentifier commonRef2 = CommonKeys.firstOid;
        ObjectIdentifier commonRef3 = CommonKeys.firstOid;
        // The remaining calls intern identifiers from seven holders and keep none of them.
        AlphaObjectIds.secondOid.intern();
        StorageKeys.fourthOid.intern();
        StorageKeys.firstOid.intern();
        StorageKeys.secondOid.intern();
        StorageKeys.thirdOid.intern();
        CommonKeys.twelfthOid.intern();
        BetaObjectIds.firstOid.intern();
        EpsilonObjectIds.firstOid.intern();
        EpsilonObjectIds.secondOid.intern();
        ZetaObjectIds.secondOid.intern();
        ZetaObjectIds.firstOid.intern();
        ZetaObjectIds.thirdOid.intern();
    }
}
