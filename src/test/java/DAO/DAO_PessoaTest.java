/*
 * Tests DAO_Pessoa on the live database, emptying the tables before each test. It covers inserting
 * players with the next code, updating only the last player's score, the top-25 ranking, clearing
 * the table, and the dotted thousands format of scores.
 */
package DAO;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import modelo.Pessoa;

public class DAO_PessoaTest {
    DAO_Pessoa dao = new DAO_Pessoa();

    @Before
    public void limpa() throws Exception {
        ConexaoPostgres.getConexao().createStatement().execute("TRUNCATE pergunta, resposta, pessoa");
    }

    void insere(String nome, int pontos) {
        Pessoa p = new Pessoa();
        p.setNome(nome);
        p.setPontuacao(pontos);
        // The display text is set before insertion; GetLast reads it back as stored, so 1500
        // returns as "1.500".
        p.setSTpontuacao(dao.SetStringPontuacao(pontos));
        assertTrue(dao.InserirPessoa(p));
    }

    @Test
    public void inserirPessoaGravaComOProximoCodigo() {
        insere("Ana", 500);
        insere("Bia", 1500);
        Pessoa ultima = dao.GetLast();
        assertEquals(2, ultima.getCodigo());
        assertEquals("Bia", ultima.getNome());
        assertEquals(1500, ultima.getPontuacao());
        assertEquals("1.500", ultima.getSTpontuacao());
    }

    @Test
    public void updatePessoaMudaSoAUltimaPessoa() {
        // On an empty table GetLast gives code 0, and UpdatePessoa still reports true without
        // adding a row.
        assertEquals(0, dao.GetLast().getCodigo());
        assertTrue(dao.UpdatePessoa(10));
        assertTrue(dao.GetRanking().isEmpty());
        insere("Ana", 500);
        insere("Bia", 0);
        assertTrue(dao.UpdatePessoa(12345));
        Pessoa ultima = dao.GetLast();
        assertEquals("Bia", ultima.getNome());
        assertEquals(12345, ultima.getPontuacao());
        assertEquals("12.345", ultima.getSTpontuacao());
        assertEquals("Ana", dao.GetRanking().get(1).getNome());
        assertEquals("500", dao.GetRanking().get(1).getSTpontuacao());
    }

    @Test
    public void rankingTemNoMaximo25DoMaiorParaOMenor() {
        for (int i = 1; i <= 27; i++) {
            // Since 10 and 27 share no factor, i from 1 to 27 gives every score from 100 to 2700
            // in steps of 100 once; i=8 gives 80%27=26, so 2700.
            insere("P" + i, (i * 10 % 27) * 100 + 100);
        }
        ArrayList<Pessoa> ranking = dao.GetRanking();
        assertEquals(25, ranking.size());
        assertEquals("P8", ranking.get(0).getNome());
        for (int k = 0; k < 25; k++) {
            // The 25 kept scores run from 2700 down to 300, so 200 and 100 are dropped.
            assertEquals(dao.SetStringPontuacao(2700 - 100 * k), ranking.get(k).getSTpontuacao());
        }
    }

    @Test
    public void limpaPessoaEsvaziaORankingERecomecaOsCodigos() {
        insere("Ana", 500);
        assertTrue(dao.LimpaPessoa());
        assertTrue(dao.GetRanking().isEmpty());
        // After clearing, the next code offered is 1 again.
        assertEquals(1, dao.getMaior());
    }

    @Test
    public void setStringPontuacaoPoeOsPontosDeMilhar() {
        assertEquals("123", dao.SetStringPontuacao(123));
        assertEquals("1.234", dao.SetStringPontuacao(1234));
        assertEquals("12.345", dao.SetStringPontuacao(12345));
        assertEquals("123.456", dao.SetStringPontuacao(123456));
        assertEquals("1.234.567", dao.SetStringPontuacao(1234567));
    }
}
