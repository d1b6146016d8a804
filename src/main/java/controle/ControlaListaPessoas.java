/*
 * Keeps an in-memory list of Pessoa objects, with methods to add, remove, print, count and clear
 * it. getListaPessoas hands out the live list, so changes made through it and through this class's
 * methods affect the same data. SetStringPontuacao walks the list and stores in each Pessoa a text
 * form of its score, with the digits grouped by dots through a MaskFormatter pattern chosen by the
 * score's size.
 */
package controle;

import java.text.ParseException;
import java.util.ArrayList;

import javax.swing.text.MaskFormatter;

import modelo.Pessoa;

public class ControlaListaPessoas
{
    ArrayList<Pessoa> listaPessoas = new ArrayList<Pessoa>();
    
    //Adiciona um ap na lista-----------------------------------------------
	public void adicionarPessoa(Pessoa ap)
	{
		listaPessoas.add(ap);
	}
	//Remover um ap da lista------------------------------------------------
	public void removerPessoas(Pessoa rp)
	{
		listaPessoas.remove(rp);
	}
	
	//Mostra o conteúdo da lista----------------------------------------------
	public void mostrarConteudoListaPessoas()
	{
		for(int cont = 0; cont < listaPessoas.size(); cont++)
		{
			System.out.println(listaPessoas.get(cont));
		}
	}
	//Pega a lista de pessoas----------------------------------
	public ArrayList<Pessoa> getListaPessoas() {
		return listaPessoas;
	}
	//Pega tamanho da lista---------------------------------------
	public int getTamanhoListaPessoas()
	{
		return listaPessoas.size();
	}
	//Destroi a lista---------------------------------
	public void DestroiAsPessoasDaLista()
	{
		listaPessoas.clear();
	}
	/**
	 * Setting value-contains-literals to false lets the value hold only digits, and the mask
	 * inserts the dots, so 12345 with "##.###" gives "12.345". A ParseException is rethrown
	 * unchecked, so a bad pattern or value stops the whole loop in SetStringPontuacao.
	 */
	private static String format(String pattern, Object value) {
	    try {
	        MaskFormatter mask = new MaskFormatter(pattern);
	        mask.setValueContainsLiteralCharacters(false);
	        return mask.valueToString(value);
	    } catch (ParseException e) {
	        throw new RuntimeException(e);
	    }
	} 
	public void SetStringPontuacao() {
		for(int i=0; i<listaPessoas.size();i++)
		{
			// Scores below 1, that is zero or negative, skip the mask and are written as plain
			// text by joining them to an empty string.
			if(listaPessoas.get(i).getPontuacao()<1)
			{
		        listaPessoas.get(i).setSTpontuacao(listaPessoas.get(i).getPontuacao()+"");
			}
			else if(listaPessoas.get(i).getPontuacao()<1000)
			{
				listaPessoas.get(i).setSTpontuacao(format("###",listaPessoas.get(i).getPontuacao()));
			}
			else if(listaPessoas.get(i).getPontuacao()<10000)
			{
				// Each range matches its pattern's digit count, so 4321 (four digits) goes through
				// "#.###" and becomes "4.321".
				listaPessoas.get(i).setSTpontuacao(format("#.###",listaPessoas.get(i).getPontuacao()));
			}
			else if(listaPessoas.get(i).getPontuacao()<100000)
			{
				listaPessoas.get(i).setSTpontuacao(format("##.###",listaPessoas.get(i).getPontuacao()));
			}
			else if(listaPessoas.get(i).getPontuacao()<1000000)
			{
				listaPessoas.get(i).setSTpontuacao(format("###.###",listaPessoas.get(i).getPontuacao()));
			}
			else
			{
				listaPessoas.get(i).setSTpontuacao(format("#.###.###",listaPessoas.get(i).getPontuacao()));
			}
		}
		
	}
}
