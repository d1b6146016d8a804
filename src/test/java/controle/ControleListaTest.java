/*
 * Tests ControleLista: that each IniciaJogo shuffles the question codes read from the database,
 * and that the in-memory question list adds, searches, prints, removes and clears. imprime
 * captures printed output and is also used by the player-list test.
 */
package controle;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import DAO.ConexaoPostgres;
import DAO.DAO_Perguntas;
import DAO.DAO_PerguntasTest;
import modelo.Pergunta;

public class ControleListaTest {
    ControleLista controle = new ControleLista();

    /** What r prints to System.out. */
    static String imprime(Runnable r) {
        // System.out is restored in finally so a failing r does not leave later output going into
        // the buffer.
        PrintStream saida = System.out;
        ByteArrayOutputStream impresso = new ByteArrayOutputStream();
        System.setOut(new PrintStream(impresso));
        try {
            r.run();
        } finally {
            System.setOut(saida);
        }
        return impresso.toString();
    }

    @Test
    public void iniciaJogoEmbaralhaOsCodigosACadaJogo() throws Exception {
        // Only this test needs the database, so it empties the tables itself before inserting
        // three questions.
        ConexaoPostgres.getConexao().createStatement().execute("TRUNCATE pergunta, resposta, pessoa");
        for (int i = 1; i <= 3; i++) {
            DAO_PerguntasTest.insere(new DAO_Perguntas(), "Q" + i, "x" + i, 1);
        }
        Set<List<Integer>> ordens = new HashSet<List<Integer>>();
        for (int jogo = 0; jogo < 20; jogo++) {
            controle.IniciaJogo();
            ArrayList<Integer> cods = new ArrayList<Integer>(controle.getCods());
            ordens.add(new ArrayList<Integer>(cods));
            cods.sort(null);
            // Sorted, every order is 0, 1, 2, 3, so code 0 appears alongside the three inserted
            // codes.
            assertEquals(Arrays.asList(0, 1, 2, 3), cods);
        }
        // Twenty games must give at least two distinct orders; with 24 possible orders, the same
        // one every time is very unlikely.
        assertTrue(ordens.size() > 1);
    }

    @Test
    public void listaEmMemoriaAdicionaRemovePesquisaEMostra() {
        Pergunta p1 = new Pergunta();
        p1.setQuestao("Qual planeta?");
        Pergunta p2 = new Pergunta();
        p2.setQuestao("Capital do Brasil?");
        controle.adicionarPergunta(p1);
        controle.adicionarPergunta(p2);
        assertEquals(2, controle.getTamanhoListaPerguntas());
        // Search ignores case, matching PLANETA against "Qual planeta?".
        assertEquals(Arrays.asList(p1), controle.pesquisaQuestao("PLANETA"));
        // An empty search string matches every question.
        assertEquals(2, controle.pesquisaQuestao("").size());

        assertTrue(imprime(controle::mostrarConteudoLista).contains("Questao: Capital do Brasil?"));

        controle.removerPergunta(p1);
        assertEquals(Arrays.asList(p2), controle.getListaPerguntas());
        controle.LimpaPerguntas();
        assertEquals(0, controle.getTamanhoListaPerguntas());
    }
}
