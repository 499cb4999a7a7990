package unnamed;

public class CharacterStylingState {
}
