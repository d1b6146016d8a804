/*
 * Loads image icons from the classpath. The four balloon icons are loaded when the instance is
 * built and returned as-is by their getters. getAvatars loads ten avatar icons on each call,
 * appends them to one list kept in a field, shuffles it and returns it. That list is never
 * cleared, so a second call on the same instance returns twenty entries.
 */
package controle;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.ImageIcon;

public class ControleImagens {

	
		ArrayList<ImageIcon> listaImagens = new ArrayList<ImageIcon>();
		ArrayList<ImageIcon> listaBaloons = new ArrayList<ImageIcon>();
		
		/**
		 * The leading slash makes each path resolve from the classpath root, not from this class's
		 * package.
		 */
		ImageIcon b1 = new ImageIcon(getClass().getResource("/Imagens/alt1_baloon.png"));
		ImageIcon b2 = new ImageIcon(getClass().getResource("/Imagens/alt2_baloon.png"));
		ImageIcon b3 = new ImageIcon(getClass().getResource("/Imagens/alt3_baloon.png"));
		ImageIcon b4 = new ImageIcon(getClass().getResource("/Imagens/alt4_baloon.png"));

		
		
		public ArrayList<ImageIcon>getAvatars()
		{
			
			
			ImageIcon a2 = new ImageIcon(getClass().getResource("/Imagens/a2.png"));
			
			ImageIcon a3 = new ImageIcon(getClass().getResource("/Imagens/a3.png"));
			
			ImageIcon a4 = new ImageIcon(getClass().getResource("/Imagens/a4.png"));
			
			ImageIcon a5 = new ImageIcon(getClass().getResource("/Imagens/a5.png"));
			
			ImageIcon a6 = new ImageIcon(getClass().getResource("/Imagens/a6.png"));
			
			ImageIcon a7 = new ImageIcon(getClass().getResource("/Imagens/a7.png"));
			
			ImageIcon a8 = new ImageIcon(getClass().getResource("/Imagens/a8.png"));
			
			ImageIcon a9 = new ImageIcon(getClass().getResource("/Imagens/a9.png"));
			
			ImageIcon a10 = new ImageIcon(getClass().getResource("/Imagens/a10a.png"));
			
			ImageIcon a11 = new ImageIcon(getClass().getResource("/Imagens/a11.png"));
			
			
			listaImagens.add(a2);
			listaImagens.add(a3);
			listaImagens.add(a4);
			listaImagens.add(a5);
			listaImagens.add(a6);
			listaImagens.add(a7);
			listaImagens.add(a8);
			listaImagens.add(a9);
			listaImagens.add(a10);
			listaImagens.add(a11);
			// The shuffle reorders the field itself, so the list this call returns is the same
			// object that any later call will change.
			Collections.shuffle(listaImagens);
			return listaImagens;
		}
		
		public ImageIcon getB1()
		{
			return b1;
		}
		public ImageIcon getB2()
		{
			return b2;
		}
		public ImageIcon getB3()
		{
			return b3;
		}
		public ImageIcon getB4()
		{
			return b4;
		}

}
