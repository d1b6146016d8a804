/*
 * Holds the state for one quiz round: a working list of Pergunta objects, plus a shuffled list of
 * question codes taken from DAO_Perguntas. IniciaJogo has to run before getCods is read, because
 * until then cods is empty. The list methods (add, remove, print, search) work only on the
 * in-memory list. getPerguntaPornumero reads a single question from a new DAO and leaves that list
 * unchanged.
 */
package controle;

import DAO.DAO_Perguntas;

import java.util.ArrayList;
import java.util.Collections;

import modelo.Pergunta;

public class ControleLista 
{
	ArrayList<Pergunta> listaPerguntas = new ArrayList<Pergunta>();
	ArrayList<Pergunta> perguntasJogo = new ArrayList<Pergunta>();
	ArrayList<Integer> cods = new ArrayList<Integer>();
	DAO_Perguntas dpr = new DAO_Perguntas();
	
	public void IniciaJogo()
	{
		
		cods.clear();
		// The loop includes both ends, so with a highest code of 3, cods holds 0, 1, 2 and 3
		// before the shuffle, for example [2, 0, 3, 1] after it. maiorCodigo is queried again on
		// every pass.
		for(int i=0; i<=dpr.maiorCodigo();i++)
		{
			cods.add(i);
		}
		Collections.shuffle(cods);
		
		
	}
	public void LimpaPerguntas()
	{
		listaPerguntas.clear();
	}
	public ArrayList<Integer> getCods() {
		return cods;
	}
	//Adiciona uma pergunta na lista-----------------------------------------------
		public void adicionarPergunta(Pergunta ap)
		{
			listaPerguntas.add(ap);
		}
		//Remover uma pergunta da lista------------------------------------------------
		public void removerPergunta(Pergunta rp)
		{
			listaPerguntas.remove(rp);
		}
		
		//Mostra o conteúdo da lista----------------------------------------------
		public void mostrarConteudoLista()
		{
			for(int cont = 0; cont < listaPerguntas.size(); cont++)
			{
				System.out.println(listaPerguntas.get(cont));
			}
		}
		public ArrayList<Pergunta> pesquisaQuestao(String s)
		{
			ArrayList<Pergunta> resultadoBusca = new ArrayList<Pergunta>();
		
			for(int i=0; i<listaPerguntas.size(); i++)
			{
				// Both sides are upper-cased, so the match is a substring test that ignores case,
				// and an empty search string matches every question.
				if(listaPerguntas.get(i).getQuestao().toUpperCase().contains(s.toUpperCase()))
				{
					resultadoBusca.add(listaPerguntas.get(i));
				}
			}
			
			

			
			return resultadoBusca;
		}
		public Pergunta getPerguntaPornumero(int nrQuestao)
		{
			// A new DAO_Perguntas is created for each lookup, separate from the dpr field.
			DAO_Perguntas dap = new DAO_Perguntas();
			return dap.getPergunta(nrQuestao);
		}	
		//Pega a lista de perguntas----------------------------------
		public ArrayList<Pergunta> getListaPerguntas() {
			return listaPerguntas;
		}
		//Pega tamanho da lista---------------------------------------
		public int getTamanhoListaPerguntas()
		{
			return listaPerguntas.size();
		}
}
