/*
 * Keeps player records in the pessoa table, each row holding a name, a numeric score and the same
 * score as a dot-grouped string, which is what the ranking shows. A player is inserted with the
 * next code, max plus one. UpdatePessoa later rewrites the score of the row with the highest code,
 * so it acts on the most recently inserted player. GetRanking returns the top 25 by numeric score
 * and LimpaPessoa empties the table. SQL errors are logged and shown in a dialog before a fallback
 * value is returned.
 */
package DAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import modelo.Pessoa;

public class DAO_Pessoa {
    /**
     * Cleared by maiorCodigo on failure so that getMaior returns 0 once and then sets it back to
     * true.
     */
    boolean jaRetornouZero = true;

    public boolean InserirPessoa(Pessoa ps) {
        String sql = "INSERT INTO pessoa(codigo, nome, pontuacao, stpontuacao) VALUES ("
                + getMaior() + ",?," + ps.getPontuacao() + ",?);";
        try (PreparedStatement stmt = ConexaoPostgres.getConexao().prepareStatement(sql)) {
            stmt.setString(1, ps.getNome());
            stmt.setString(2, ps.getSTpontuacao());
            stmt.executeUpdate();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return false;
        }
    }

    public boolean UpdatePessoa(int points) {
        Pessoa ultima = GetLast();
        // GetLast gives null only on a query failure. On an empty table it gives an unpopulated
        // Pessoa, and the update then targets whatever code that object holds.
        if (ultima == null) {
            return false;
        }
        String sql = "UPDATE pessoa SET pontuacao =" + points + ", stpontuacao ='" + SetStringPontuacao(points) + "'"
                + " WHERE codigo =" + ultima.getCodigo() + ";";
        try (Statement stmt = ConexaoPostgres.getConexao().createStatement()) {
            stmt.executeUpdate(sql);
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return false;
        }
    }

    public boolean LimpaPessoa() {
        String sql = "TRUNCATE TABLE pessoa";
        try (Statement stmt = ConexaoPostgres.getConexao().createStatement()) {
            stmt.executeUpdate(sql);
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return false;
        }
    }

    /**
     * Each # in the pattern takes one digit and the other characters are inserted as literals,
     * since the value is passed without them. A ParseException is rethrown unchecked.
     */
    private static String format(String pattern, String s) {
        try {
            MaskFormatter mask = new MaskFormatter(pattern);
            mask.setValueContainsLiteralCharacters(false);
            return mask.valueToString(s);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Chooses the mask by size so that a dot separates each group of three digits; e.g. 12345
     * takes ##.### and becomes 12.345, and 1234567 becomes 1.234.567.
     */
    public String SetStringPontuacao(int i) {
        String s = i + ""; // converte o inteiro para string
        if (i < 1000) {
            s = format("###", s);
        } else if (i < 10000) {
            s = format("#.###", s);
        } else if (i < 100000) {
            s = format("##.###", s);
        } else if (i < 1000000) {
            s = format("###.###", s);
        } else {
            s = format("#.###.###", s);
            System.out.println(s);
        }
        return s;
    }

    /**
     * Same scheme as in DAO_Perguntas: the highest code plus one, or 0 once after a failed lookup.
     */
    public int getMaior() {
        int num = maiorCodigo();
        if (jaRetornouZero) {
            return num + 1;
        } else {
            jaRetornouZero = true;
            return 0;
        }
    }

    public ArrayList<Pessoa> GetRanking() {
        ArrayList<Pessoa> listaRanking = new ArrayList<Pessoa>();
        Pessoa p;
        // Rows are sorted by the numeric pontuacao because the stored string would not sort by
        // value.
        String sql = "SELECT codigo, nome, stpontuacao FROM pessoa ORDER BY pontuacao DESC LIMIT 25;";
        try (Statement stmt = ConexaoPostgres.getConexao().createStatement()) {
            ResultSet rs = stmt.executeQuery(sql);
            while (rs.next()) {
                p = new Pessoa();
                p.setCodigo(rs.getInt(1));
                p.setNome(rs.getString(2));
                p.setSTpontuacao(rs.getString(3));
                listaRanking.add(p);
            }
            return listaRanking;
        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return null;
        }
    }

    public Pessoa GetLast() {
        String sql = "SELECT codigo, nome, pontuacao, stpontuacao FROM pessoa ORDER BY codigo DESC LIMIT 1;";
        try (Statement stmt = ConexaoPostgres.getConexao().createStatement()) {
            ResultSet rs = stmt.executeQuery(sql);
            Pessoa p = new Pessoa();
            // With no rows the fields stay unset, so an empty table still yields a non-null
            // Pessoa.
            if (rs.next()) {
                p.setCodigo(rs.getInt(1));
                p.setNome(rs.getString(2));
                p.setPontuacao(rs.getInt(3));
                p.setSTpontuacao(rs.getString(4));
            }
            return p;
        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return null;
        }
    }

    public int maiorCodigo() {

        String sql = "SELECT MAX(p.codigo) FROM pessoa p";
        try (Statement stmt = ConexaoPostgres.getConexao().createStatement()) {
            ResultSet respostaBanco = stmt.executeQuery(sql);
            // MAX yields one row even on an empty table, and its NULL is read as 0.
            respostaBanco.next();
            return respostaBanco.getInt(1);

        } catch (SQLException ex) {
            jaRetornouZero = false;
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return 0;
        }

    }
}
