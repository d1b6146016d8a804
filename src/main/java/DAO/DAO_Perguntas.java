/*
 * Stores quiz questions in the pergunta table and their answers in the resposta table, and reads
 * them back as Pergunta objects that hold one text and four alternatives. New codes come from the
 * current maximum code of each table. A question is therefore stored by calling InserirPergunta
 * and then InserirResposta1 to 4, whose answers link to whichever question currently has the
 * highest code. Reads join each question with its answer rows and fold four consecutive rows into
 * one Pergunta, chosen either by code or by position within a text search. Each method that runs a
 * statement catches SQLException itself, logging it and showing its message in a dialog before
 * returning a fallback value.
 */
package DAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import modelo.Pergunta;

public class DAO_Perguntas {
    /**
     * Set to false by maiorCodigoResposta when its query fails; getMaiorResposta then hands out 0
     * once and sets it back to true.
     */
    boolean jaRetornouZeroR = true;
    /**
     * Set to false by maiorCodigo when its query fails; getMaior then hands out 0 once and sets it
     * back to true.
     */
    boolean jaRetornouZeroP = true;
    
    // INSERT PERGUNTA
    public boolean InserirPergunta(Pergunta pr) {
        // The new code is the highest question code plus one, e.g. 7 when the highest is 6. On an
        // empty table it is 1, because MAX yields NULL and getInt reads that as 0. Only the text
        // is bound as a parameter.
        String sql = "INSERT INTO pergunta(codigo, texto) VALUES("
                + getMaior() + "," + "?);";
        try (PreparedStatement stmt = ConexaoPostgres.getConexao().prepareStatement(sql)) {
            stmt.setString(1, pr.getQuestao());
            stmt.executeUpdate();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return false;
        }
    }

    // INSERT RESPOSTA 1
    public boolean InserirResposta1(Pergunta pr) {
        // Links the answer to the highest question code, so it must run after its question has
        // been inserted and before any other question is. Its own code is the highest answer code
        // plus one, and correta is spliced in as the literal text returned by Verifica1.
        String sql = "INSERT INTO resposta(codigo, pergunta_codigo, texto, correta) VALUES ("
                + getMaiorResposta() + "," + maiorCodigo() + ",?," + Verifica1(pr) + ");";
        try (PreparedStatement stmt = ConexaoPostgres.getConexao().prepareStatement(sql)) {
            stmt.setString(1, pr.getAlt1Texto());
            stmt.executeUpdate();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return false;
        }
    }

    // INSERT RESPOSTA 2
    public boolean InserirResposta2(Pergunta pr) {
        // Same code and link scheme as InserirResposta1. Each insert reads the maxima again, so
        // calling the four one after another gives the answers consecutive codes.
        String sql = "INSERT INTO resposta(codigo, pergunta_codigo, texto, correta) VALUES ("
                + getMaiorResposta() + "," + maiorCodigo() + ",?," + Verifica2(pr) + ");";
        try (PreparedStatement stmt = ConexaoPostgres.getConexao().prepareStatement(sql)) {
            stmt.setString(1, pr.getAlt2Texto());
            stmt.executeUpdate();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return false;
        }
    }

    // INSERT RESPOSTA 3
    public boolean InserirResposta3(Pergunta pr) {
        String sql = "INSERT INTO resposta(codigo, pergunta_codigo, texto, correta) VALUES ("
                + getMaiorResposta() + "," + maiorCodigo() + ",?," + Verifica3(pr) + ");";
        try (PreparedStatement stmt = ConexaoPostgres.getConexao().prepareStatement(sql)) {
            stmt.setString(1, pr.getAlt3Texto());
            stmt.executeUpdate();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return false;
        }
    }

    // INSERT RESPOSTA 4
    public boolean InserirResposta4(Pergunta pr) {
        String sql = "INSERT INTO resposta(codigo, pergunta_codigo, texto, correta) VALUES ("
                + getMaiorResposta() + "," + maiorCodigo() + ",?," + Verifica4(pr) + ");";
        try (PreparedStatement stmt = ConexaoPostgres.getConexao().prepareStatement(sql)) {
            stmt.setString(1, pr.getAlt4Texto());
            stmt.executeUpdate();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return false;
        }
    }

    /**
     * Renders the first alternative's correctness flag as the SQL boolean literal spliced into the
     * answer insert; Verifica2 to 4 do the same for the other alternatives.
     */
    public String Verifica1(Pergunta pr) {
        if (pr.isAlternativa1() == true) {
            return "true";
        } else {
            return "false";
        }
    }

    public String Verifica2(Pergunta pr) {
        if (pr.isAlternativa2() == true) {
            return "true";
        } else {
            return "false";
        }
    }

    public String Verifica3(Pergunta pr) {
        if (pr.isAlternativa3() == true) {
            return "true";
        } else {
            return "false";
        }
    }

    public String Verifica4(Pergunta pr) {
        if (pr.isAlternativa4() == true) {
            return "true";
        } else {
            return "false";
        }
    }

    /**
     * Returns the next question code, max plus one, except right after a failed maximum lookup in
     * this object, when it returns 0 once and restores the flag. Because maiorCodigo also runs
     * from the answer inserts and getAll, a failure there also makes the next call here return 0.
     */
    public int getMaior() {
        int num = maiorCodigo();
        if (jaRetornouZeroP) {
            return num + 1;
        } else {
            jaRetornouZeroP = true;
            return 0;
        }
    }

    /**
     * Answer counterpart of getMaior, driven by maiorCodigoResposta and jaRetornouZeroR.
     */
    public int getMaiorResposta() {
        int num = maiorCodigoResposta();
        if (jaRetornouZeroR) {
            return num + 1;
        } else {
            jaRetornouZeroR = true;
            return 0;
        }
    }

    public int maiorCodigo() {

        String sql = "SELECT MAX(p.codigo) FROM pergunta p";
        try (Statement stmt = ConexaoPostgres.getConexao().createStatement()) {
            ResultSet respostaBanco = stmt.executeQuery(sql);
            // MAX always yields exactly one row, so the result of next() is not checked; on an
            // empty table the NULL it gives is read as 0.
            respostaBanco.next();
            return respostaBanco.getInt(1);

        } catch (SQLException ex) {
            // Recorded so that the following getMaior call returns 0 rather than 0 plus 1.
            jaRetornouZeroP = false;
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return 0;
        }

    }

    public int maiorCodigoResposta() {

        String sql = "SELECT MAX(r.codigo) FROM resposta r";
        try (Statement stmt = ConexaoPostgres.getConexao().createStatement()) {
            ResultSet respostaBanco = stmt.executeQuery(sql);
            respostaBanco.next();
            return respostaBanco.getInt(1);

        } catch (SQLException ex) {
            // Recorded so that the following getMaiorResposta call returns 0 rather than 1.
            jaRetornouZeroR = false;
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return 0;
        }

    }

    /**
     * With tamanho true, only the count of matching joined rows is returned, carried in the codigo
     * field. With tamanho false, the rows of the cod-th matching question (from 0, in code order,
     * four rows to a question) are built into a Pergunta.
     */
    public Pergunta getPergsPesquisa(String s, boolean tamanho, int cod) {
        String sql = "SELECT p.codigo, p.texto, r.texto, r.correta FROM pergunta p INNER JOIN resposta r ON r.pergunta_codigo = p.codigo WHERE p.texto ILIKE ? ORDER BY p.codigo ASC;";
        int i = 1;
        // A scrollable result is requested so the row count can be read by jumping to the last row
        // and then rewinding with beforeFirst.
        try (PreparedStatement stmt = ConexaoPostgres.getConexao().prepareStatement(sql, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            // With ILIKE and % on both sides, the search text matches anywhere in the question
            // text, ignoring case.
            stmt.setString(1, "%" + s + "%");
            ResultSet respostaBanco = stmt.executeQuery();
            respostaBanco.last();
            int l = respostaBanco.getRow();
            System.out.println("<>"+l);
            respostaBanco.beforeFirst();
            Pergunta p = new Pergunta();
            if (tamanho == true) {
                p.setCodigo(l);
            } else {
                while (respostaBanco.next()) {
                    // Row numbers start at 1, so rows 1 to 4 form question 0, rows 5 to 8 question
                    // 1, and so on; e.g. cod 2 takes rows 9 to 12. This grouping holds only while
                    // every question has exactly four answer rows.
                    if ((respostaBanco.getRow() - 1) / 4 == cod) {
                        // Each question yields one joined row per answer. Rows are consumed in
                        // turn: the first fills the code, the text and answer 1, and the next
                        // three fill answers 2 to 4.
                        if (i == 1) {
                            i++;
                            p.setCodigo(respostaBanco.getInt(1));
                            p.setQuestao(respostaBanco.getString(2));
                            p.setAlt1Texto(respostaBanco.getString(3));
                            p.setAlternativa1(respostaBanco.getBoolean(4));

                        } else if (i == 2) {
                            i++;
                            p.setAlt2Texto(respostaBanco.getString(3));
                            p.setAlternativa2(respostaBanco.getBoolean(4));

                        } else if (i == 3) {
                            i++;
                            p.setAlt3Texto(respostaBanco.getString(3));
                            p.setAlternativa3(respostaBanco.getBoolean(4));

                        } else {
                            i = 1;
                            p.setAlt4Texto(respostaBanco.getString(3));
                            p.setAlternativa4(respostaBanco.getBoolean(4));

                        }
                    }

                }
            }
            // When no row falls in the requested group, an unpopulated Pergunta is returned, not
            // null.
            return p;

        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return null;
        }

    }
    
    public ArrayList<Pergunta> getResultadoPesquisa(String s) {  
        ArrayList<Pergunta> lista = new ArrayList<Pergunta>();
        // Null here means the search query failed, so the caller gets null rather than an empty
        // list.
        if (getPergsPesquisa(s, true, 0) == null) {
            return null;
        }
        // The joined row count divided by four gives the number of questions; e.g. 12 matching
        // rows give indexes 0, 1 and 2. The count query runs again at each loop test, and each
        // question costs one more full query.
        for (int i = 0; i < getPergsPesquisa(s,true,0).getCodigo()/4; i++) {
            lista.add(getPergsPesquisa(s,false,i));
        }
        return lista;
    }

    public boolean modificaPergunta(String Pergunta, int codigo) {
        // The code is concatenated into the statement and the new text bound as a parameter. A
        // code matching no row updates nothing, yet true is still returned.
        String sql = "UPDATE pergunta SET texto=? WHERE codigo =" + codigo + ";";
        try (PreparedStatement stmt = ConexaoPostgres.getConexao().prepareStatement(sql)) {
            stmt.setString(1, Pergunta);
            stmt.executeUpdate();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return false;
        }
    }

    public boolean modificaResposta(String Resposta, boolean Correta) {
        // The answer is found by its current text, so the text passed here must match a stored
        // answer exactly; when none does, nothing is updated and false is returned.
        int codigo = getResp(Resposta);
        System.out.println(codigo);
        // The same text used to find the answer is written back, so in effect only correta
        // changes. The Java boolean prints as true or false, which PostgreSQL accepts as a boolean
        // literal.
        String sql = "UPDATE resposta SET texto=?, correta=" + Correta
                + " WHERE codigo =" + codigo + ";";
        try (PreparedStatement stmt = ConexaoPostgres.getConexao().prepareStatement(sql)) {
            stmt.setString(1, Resposta);
            return stmt.executeUpdate() > 0;
        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return false;
        }
    }

    /**
     * Scans every joined row and keeps those whose code equals cod, filling the Pergunta in the
     * order its four answer rows arrive. If no question has that code, an unpopulated Pergunta is
     * returned; null comes only from a query failure.
     */
    public Pergunta getPergunta(int cod) {
        int i = 1;
        String sql = "SELECT p.codigo, p.texto, r.texto, r.correta FROM pergunta p INNER JOIN resposta r ON r.pergunta_codigo = p.codigo ORDER BY p.codigo ASC;";
        try (Statement stmt = ConexaoPostgres.getConexao().createStatement()) {
            ResultSet respostaBanco = stmt.executeQuery(sql);
            Pergunta p = new Pergunta();
            while (respostaBanco.next()) {
                if (respostaBanco.getInt(1) == cod) {
                    if (i == 1) {
                        i++;
                        p.setCodigo(respostaBanco.getInt(1));
                        p.setQuestao(respostaBanco.getString(2));
                        p.setAlt1Texto(respostaBanco.getString(3));
                        p.setAlternativa1(respostaBanco.getBoolean(4));

                    } else if (i == 2) {
                        i++;
                        p.setAlt2Texto(respostaBanco.getString(3));
                        p.setAlternativa2(respostaBanco.getBoolean(4));

                    } else if (i == 3) {
                        i++;
                        p.setAlt3Texto(respostaBanco.getString(3));
                        p.setAlternativa3(respostaBanco.getBoolean(4));

                    } else {
                        i = 1;
                        p.setAlt4Texto(respostaBanco.getString(3));
                        p.setAlternativa4(respostaBanco.getBoolean(4));

                    }
                }

            }
            return p;

        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return null;
        }

    }
    /**
     * Compares each stored answer text exactly, case included, with the argument. When several
     * answers share the text, the code of the last one read wins. The result is -1 when none
     * matches or the query fails before a match.
     */
    public int getResp(String Resposta) {
        int i = -1;
        String sql = "SELECT codigo, texto FROM resposta;";
        try (Statement stmt = ConexaoPostgres.getConexao().createStatement()) {
            ResultSet respostaBanco = stmt.executeQuery(sql);
            while (respostaBanco.next()) {
                if (respostaBanco.getString(2).equals(Resposta)) {
                    i = respostaBanco.getInt(1);
                    System.out.println(i);
                }

            }
            return i;

        } catch (SQLException ex) {
            Logger.getLogger(DAO_Perguntas.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return i;
        }

    }

    public ArrayList<Pergunta> getAll() {
        ArrayList<Pergunta> listaPergs = new ArrayList<Pergunta>();
        // Codes run from 0 up to the current maximum inclusive, so a maximum of 3 gives four
        // entries. Codes with no question, such as 0 or gaps, add an unpopulated Pergunta, and the
        // maximum is read again at each loop test.
        for (int i = 0; i <= maiorCodigo(); i++) {
            listaPergs.add(getPergunta(i));

        }
        return listaPergs;
    }
}
