package unnamed;

public class GoalVariable {
}
