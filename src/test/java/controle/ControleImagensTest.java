/*
 * Checks that ControleImagens loads ten avatars plus the four icons from getB1 to getB4, each
 * reporting MediaTracker.COMPLETE, so any image that fails to load fails the test.
 */
package controle;

import static org.junit.Assert.*;

import java.awt.MediaTracker;
import java.util.ArrayList;

import javax.swing.ImageIcon;

import org.junit.Test;

public class ControleImagensTest {

    @Test
    public void carregaOsBaloesEOsDezAvatares() {
        ControleImagens imagens = new ControleImagens();
        ArrayList<ImageIcon> todas = new ArrayList<ImageIcon>(imagens.getAvatars());
        assertEquals(10, todas.size());
        todas.add(imagens.getB1());
        todas.add(imagens.getB2());
        todas.add(imagens.getB3());
        todas.add(imagens.getB4());
        for (ImageIcon icone : todas) {
            assertEquals(MediaTracker.COMPLETE, icone.getImageLoadStatus());
        }
    }
}
