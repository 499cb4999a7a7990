package unnamed;

public class ToolPanelFragment extends BaseFragment2 {
}
