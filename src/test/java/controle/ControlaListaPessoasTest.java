/*
 * Checks the in-memory player list of ControlaListaPessoas: formatting every score, printing the
 * list, removing one player and emptying it.
 */
package controle;

import static org.junit.Assert.*;

import org.junit.Test;

import modelo.Pessoa;

public class ControlaListaPessoasTest {
    ControlaListaPessoas controle = new ControlaListaPessoas();

    Pessoa adiciona(String nome, int pontos) {
        Pessoa p = new Pessoa();
        p.setNome(nome);
        p.setPontuacao(pontos);
        controle.adicionarPessoa(p);
        return p;
    }

    @Test
    public void listaDePessoasFormataMostraERemove() {
        Pessoa zero = adiciona("Zeca", 0);
        Pessoa ana = adiciona("Ana", 123);
        Pessoa bia = adiciona("Bia", 12345);
        Pessoa caio = adiciona("Caio", 1234567);
        // One call formats the scores of all listed players in place, with 0 as "0" and 1234567 as
        // "1.234.567".
        controle.SetStringPontuacao();
        assertEquals("0", zero.getSTpontuacao());
        assertEquals("123", ana.getSTpontuacao());
        assertEquals("12.345", bia.getSTpontuacao());
        assertEquals("1.234.567", caio.getSTpontuacao());

        // The printed list uses Pessoa.toString, name then display score.
        assertTrue(ControleListaTest.imprime(controle::mostrarConteudoListaPessoas).contains("Bia 12.345"));

        // Removing Ana leaves 3 of the 4 players.
        controle.removerPessoas(ana);
        assertEquals(3, controle.getTamanhoListaPessoas());
        assertFalse(controle.getListaPessoas().contains(ana));
        controle.DestroiAsPessoasDaLista();
        assertEquals(0, controle.getTamanhoListaPessoas());
    }
}
