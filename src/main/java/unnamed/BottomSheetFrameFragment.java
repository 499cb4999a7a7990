package unnamed;

public class BottomSheetFrameFragment {
}
