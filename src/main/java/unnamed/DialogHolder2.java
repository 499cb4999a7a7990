package unnamed;

public class DialogHolder2 {
    public DialogHolder2(TooltipParams p) {}
}
