CREATE TABLE IF NOT EXISTS pergunta (
    codigo integer PRIMARY KEY,
    texto text
);

CREATE TABLE IF NOT EXISTS resposta (
    codigo integer PRIMARY KEY,
    pergunta_codigo integer,
    texto text,
    correta boolean
);

CREATE TABLE IF NOT EXISTS pessoa (
    codigo integer PRIMARY KEY,
    nome text,
    pontuacao integer,
    stpontuacao text
);
