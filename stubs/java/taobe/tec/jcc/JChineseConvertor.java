// Stand-in for the jcc Chinese converter (taobe.tec.jcc): simplified to traditional Chinese over
// icu4j's "Simplified-Traditional" transliterator.
package taobe.tec.jcc;

import com.ibm.icu.text.Transliterator;

import java.io.IOException;

public class JChineseConvertor {
    private static JChineseConvertor instance;

    private final Transliterator simplifiedToTraditional;

    private JChineseConvertor(Transliterator simplifiedToTraditional) {
        this.simplifiedToTraditional = simplifiedToTraditional;
    }

    /** Fails with an IOException when icu4j's conversion data can't be loaded. */
    public static synchronized JChineseConvertor getInstance() throws IOException {
        if (instance == null) {
            try {
                instance = new JChineseConvertor(Transliterator.getInstance("Simplified-Traditional"));
            } catch (RuntimeException e) {
                throw new IOException("cannot load the Simplified-Traditional transliterator", e);
            }
        }
        return instance;
    }

    public synchronized String s2t(String text) {
        return simplifiedToTraditional.transliterate(text);
    }
}
