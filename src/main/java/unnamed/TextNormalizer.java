package unnamed;

import java.text.Normalizer;

/**
 * Text without accents, so that "joao" finds "João".
 */
public class TextNormalizer {

    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
