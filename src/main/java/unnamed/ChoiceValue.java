package unnamed;

public interface ChoiceValue {
}
