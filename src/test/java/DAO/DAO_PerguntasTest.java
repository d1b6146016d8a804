/*
 * Tests DAO_Perguntas against the live PostgreSQL database, emptying the question, answer and
 * player tables before each test. The tests expect codes to begin at 1 after each emptying. Each
 * test stores questions through insere, which writes a question and then its four answers. It
 * reads them back through the DAO, ControleLista or direct SQL, and confere checks what comes
 * back.
 */
package DAO;

import static org.junit.Assert.*;

import java.sql.ResultSet;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import controle.ControleLista;
import modelo.Pergunta;

public class DAO_PerguntasTest {
    DAO_Perguntas dao = new DAO_Perguntas();

    @Before
    public void limpa() throws Exception {
        ConexaoPostgres.getConexao().createStatement().execute("TRUNCATE pergunta, resposta, pessoa");
    }

    /** Registers a question as the game does: the question, then its four answers A..D of prefix. */
    public static void insere(DAO_Perguntas dao, String texto, String prefixo, int correta) {
        Pergunta p = new Pergunta();
        p.setQuestao(texto);
        p.setAlt1Texto(prefixo + "A");
        p.setAlt2Texto(prefixo + "B");
        p.setAlt3Texto(prefixo + "C");
        p.setAlt4Texto(prefixo + "D");
        // Exactly one flag is true when correta is 1 to 4; any other value leaves all four false.
        p.setAlternativa1(correta == 1);
        p.setAlternativa2(correta == 2);
        p.setAlternativa3(correta == 3);
        p.setAlternativa4(correta == 4);
        assertTrue(dao.InserirPergunta(p));
        assertTrue(dao.InserirResposta1(p));
        assertTrue(dao.InserirResposta2(p));
        assertTrue(dao.InserirResposta3(p));
        assertTrue(dao.InserirResposta4(p));
    }

    /**
     * Checks code and question text, and that the four answers come back in order as prefix plus A
     * to D with only position correta marked correct.
     */
    static void confere(Pergunta p, int codigo, String texto, String prefixo, int correta) {
        assertEquals(codigo, p.getCodigo());
        assertEquals(texto, p.getQuestao());
        String[] textos = { p.getAlt1Texto(), p.getAlt2Texto(), p.getAlt3Texto(), p.getAlt4Texto() };
        boolean[] flags = { p.isAlternativa1(), p.isAlternativa2(), p.isAlternativa3(), p.isAlternativa4() };
        for (int i = 0; i < 4; i++) {
            assertEquals(prefixo + "ABCD".charAt(i), textos[i]);
            assertEquals(i + 1 == correta, flags[i]);
        }
    }

    @Test
    public void inserirPerguntaGravaQuestaoERespostasComCodigosSeguidos() throws Exception {
        insere(dao, "Q1", "x", 2);
        insere(dao, "Q2", "y", 4);
        ResultSet rs = ConexaoPostgres.getConexao().createStatement().executeQuery(
                "SELECT r.codigo, r.pergunta_codigo, p.texto, r.texto, r.correta FROM resposta r"
                + " JOIN pergunta p ON p.codigo = r.pergunta_codigo ORDER BY r.codigo");
        // Two questions give eight answer rows; row i belongs to question (i-1)/4+1, so i=6 gives
        // question 2 and answer text yB.
        for (int i = 1; i <= 8; i++) {
            assertTrue(rs.next());
            int pergunta = (i - 1) / 4 + 1;
            assertEquals(i, rs.getInt(1));
            assertEquals(pergunta, rs.getInt(2));
            assertEquals("Q" + pergunta, rs.getString(3));
            assertEquals((pergunta == 1 ? "x" : "y") + "ABCD".charAt((i - 1) % 4), rs.getString(4));
            // Only row 2, the B of Q1, and row 8, the D of Q2, are correct, matching correta 2 and
            // 4.
            assertEquals(i == 2 || i == 8, rs.getBoolean(5));
        }
        assertFalse(rs.next());
    }

    @Test
    public void getPerguntaPornumeroLeAPerguntaDoCodigo() {
        insere(dao, "Q1", "x", 1);
        insere(dao, "Q2", "y", 3);
        confere(new ControleLista().getPerguntaPornumero(2), 2, "Q2", "y", 3);
    }

    @Test
    public void getAllTemIndiceIgualAoCodigo() {
        insere(dao, "Q1", "x", 1);
        insere(dao, "Q2", "y", 2);
        ArrayList<Pergunta> todas = dao.getAll();
        // getAll puts each question at the index equal to its code, so two questions give size 3
        // and slot 0 holds a question with no text.
        assertEquals(3, todas.size());
        assertNull(todas.get(0).getQuestao());
        confere(todas.get(1), 1, "Q1", "x", 1);
        confere(todas.get(2), 2, "Q2", "y", 2);
    }

    @Test
    public void pesquisaDevolveSoAsPerguntasQueContemOTexto() {
        insere(dao, "Qual planeta 1?", "p", 1);
        insere(dao, "Capital do Brasil?", "c", 2);
        insere(dao, "Qual planeta 3?", "q", 4);
        // Upper-case PLANETA still finds the lower-case texts, and results come in code order 1
        // then 3, skipping 2.
        ArrayList<Pergunta> achadas = dao.getResultadoPesquisa("PLANETA");
        assertEquals(2, achadas.size());
        confere(achadas.get(0), 1, "Qual planeta 1?", "p", 1);
        confere(achadas.get(1), 3, "Qual planeta 3?", "q", 4);
        assertTrue(dao.getResultadoPesquisa("lua").isEmpty());
    }

    @Test
    public void modificaPerguntaMudaSoOTextoDaQuestao() {
        insere(dao, "Q1", "x", 1);
        insere(dao, "Q2", "y", 2);
        // Only the question text changes; confere shows question 1's answers and all of question 2
        // untouched.
        assertTrue(dao.modificaPergunta("Nova", 1));
        confere(dao.getPergunta(1), 1, "Nova", "x", 1);
        confere(dao.getPergunta(2), 2, "Q2", "y", 2);
    }

    /**
     * Joins the texts of every correct answer, sorted and comma-separated, so one string checks
     * all flags in the table.
     */
    static String corretas() throws Exception {
        ResultSet rs = ConexaoPostgres.getConexao().createStatement().executeQuery(
                "SELECT string_agg(texto, ',' ORDER BY texto) FROM resposta WHERE correta");
        rs.next();
        return rs.getString(1);
    }

    @Test
    public void modificaRespostaMarcaARespostaPeloTexto() throws Exception {
        insere(dao, "Q1", "x", 1);
        insere(dao, "Q2", "y", 1);
        // modificaResposta finds the answer by its text alone, so unmarking xA and marking xC
        // leaves xC for question 1 and yA for question 2.
        assertTrue(dao.modificaResposta("xA", false));
        assertTrue(dao.modificaResposta("xC", true));
        assertEquals("xC,yA", corretas());
        // An unknown text gives getResp -1 and modificaResposta false, and no flag changes.
        assertEquals(-1, dao.getResp("nada"));
        assertFalse(dao.modificaResposta("nada", true));
        assertEquals("xC,yA", corretas());
    }
}
