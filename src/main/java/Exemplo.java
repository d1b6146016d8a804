/*
 * Inserts one question with its four answers, prints that question and a search for "planeta",
 * starts a game and prints its codes, then inserts a player, sets the last player's score to 12345
 * and prints the ranking. It only runs against the database prepara-banco.sh readies.
 */
import DAO.DAO_Perguntas;
import DAO.DAO_Pessoa;
import controle.ControleLista;
import modelo.Pergunta;
import modelo.Pessoa;

/** Shows the calls of the jobs on the database that prepara-banco.sh readies. */
public class Exemplo {
	public static void main(String[] args) {
		DAO_Perguntas perguntas = new DAO_Perguntas();
		Pergunta p = new Pergunta();
		p.setQuestao("Qual planeta e o maior do sistema solar?");
		p.setAlt1Texto("Terra");
		p.setAlt2Texto("Jupiter");
		p.setAlt3Texto("Marte");
		p.setAlt4Texto("Venus");
		p.setAlternativa2(true);
		// The question row goes in before its four answers, in the same order the tests use to
		// store a question.
		perguntas.InserirPergunta(p);
		perguntas.InserirResposta1(p);
		perguntas.InserirResposta2(p);
		perguntas.InserirResposta3(p);
		perguntas.InserirResposta4(p);

		ControleLista controle = new ControleLista();
		System.out.println("Pergunta: " + controle.getPerguntaPornumero(perguntas.maiorCodigo()));
		System.out.println("Pesquisa 'planeta': " + perguntas.getResultadoPesquisa("planeta"));
		controle.IniciaJogo();
		System.out.println("Codigos do jogo: " + controle.getCods());

		DAO_Pessoa pessoas = new DAO_Pessoa();
		Pessoa jogador = new Pessoa();
		jogador.setNome("Ana");
		pessoas.InserirPessoa(jogador);
		pessoas.UpdatePessoa(12345);
		System.out.println("Ranking: " + pessoas.GetRanking());
	}
}
