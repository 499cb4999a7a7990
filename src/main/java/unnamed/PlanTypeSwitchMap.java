package unnamed;

// Maps PlanType constants to the case numbers used by switches over PlanType.
public abstract class PlanTypeSwitchMap {
  public static final int[] $SwitchMap$unnamed$PlanType;
  
  static {
    // Constants not listed below keep 0, which matches no case.
    int[] arrayOfInt = new int[PlanType.values().length];
    $SwitchMap$unnamed$PlanType = arrayOfInt;
    // A missing constant raises NoSuchFieldError; it is caught, so that slot stays 0.
    try {
      arrayOfInt[PlanType.BASE_PLAN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    } 
    try {
      $SwitchMap$unnamed$PlanType[PlanType.OFFER_PLAN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    } 
  }
}
