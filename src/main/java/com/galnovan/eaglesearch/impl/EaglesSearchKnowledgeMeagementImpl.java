package com.galnovan.eaglesearch.impl;

import com.galnovan.eaglesearch.model.KMIndexModel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StoredField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.IndexableField;
import org.apache.lucene.index.StoredFields;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.MultiFieldQueryParser;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;

/**
 * The knowledge-base search index ("KMINDEX") on Lucene. Each write opens an IndexWriter, commits
 * and closes it, and each search opens a fresh reader, so a write is seen by the next search.
 * All members are synchronized. IOExceptions are wrapped in RuntimeException.
 */
public class EaglesSearchKnowledgeMeagementImpl {
	/** Most hits returned by one search. */
	public static final int MAX_HITS = 100;
	private static final String[] SEARCH_FIELDS = { "keyword", "title", "content", "memo" };

	private final Directory directory;
	private final Analyzer analyzer = new StandardAnalyzer();

	public EaglesSearchKnowledgeMeagementImpl(String indexDir) {
		this(Paths.get(indexDir));
	}

	public EaglesSearchKnowledgeMeagementImpl(Path indexDir) {
		try {
			Files.createDirectories(indexDir);
			this.directory = FSDirectory.open(indexDir);
		} catch (IOException e) {
			throw new RuntimeException("Cannot open index folder " + indexDir, e);
		}
	}

	/**
	 * Adds an entry. An entry with the same id is replaced, so adding twice gives no duplicate.
	 */
	public synchronized void addDocument(KMIndexModel m) {
		write(m, null);
	}

	/**
	 * Replaces the entry whose id is m.getId() (adds it when there is none).
	 */
	public synchronized void updateDocument(KMIndexModel m) {
		write(m, null);
	}

	/**
	 * Removes the entry with this id. A null id does nothing.
	 */
	public synchronized void delDocuemnt(String id) {
		if (id == null) {
			return;
		}
		write(null, id);
	}

	/**
	 * Entries whose keyword, title, content or memo match the keyword, best first, at most MAX_HITS.
	 * The keyword is split on blanks and , ; ，； 、 and each part is matched as a phrase; the parts
	 * are OR-ed. A blank keyword or an empty index gives an empty list.
	 */
	public synchronized List<KMIndexModel> searcher(String keyword) {
		List<KMIndexModel> list = new ArrayList<KMIndexModel>();
		if (keyword == null) {
			return list;
		}
		String text = keyword.replaceAll("[\\s,;，；、]+", " ").trim();
		if (text.length() == 0) {
			return list;
		}
		try {
			if (!DirectoryReader.indexExists(directory)) {
				return list;
			}
			// Lower case first (the analyzer does it anyway) so AND/OR/NOT are not operators.
			MultiFieldQueryParser parser = new MultiFieldQueryParser(SEARCH_FIELDS, analyzer);
			parser.setDefaultOperator(QueryParser.Operator.OR);
			parser.setSplitOnWhitespace(true);
			parser.setAutoGeneratePhraseQueries(true);
			Query query;
			try {
				query = parser.parse(QueryParser.escape(text.toLowerCase(Locale.ROOT)));
			} catch (ParseException e) {
				e.printStackTrace();
				return list;
			}
			try (DirectoryReader reader = DirectoryReader.open(directory)) {
				IndexSearcher searcher = new IndexSearcher(reader);
				StoredFields stored = searcher.storedFields();
				for (ScoreDoc hit : searcher.search(query, MAX_HITS).scoreDocs) {
					list.add(toModel(stored.document(hit.doc)));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return list;
	}

	/** Writes m (replacing its id) or deletes delId, then commits. */
	private void write(KMIndexModel m, String delId) {
		IndexWriterConfig config = new IndexWriterConfig(analyzer);
		config.setOpenMode(IndexWriterConfig.OpenMode.CREATE_OR_APPEND);
		try (IndexWriter writer = new IndexWriter(directory, config)) {
			if (m == null) {
				writer.deleteDocuments(new Term("id", delId));
			} else if (m.getId() == null) {
				writer.addDocument(toDocument(m));
			} else {
				writer.updateDocument(new Term("id", m.getId()), toDocument(m));
			}
			writer.commit();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static Document toDocument(KMIndexModel m) {
		Document doc = new Document();
		if (m.getId() != null) {
			doc.add(new StringField("id", m.getId(), Field.Store.YES));
		}
		doc.add(new TextField("title", nvl(m.getTitle()), Field.Store.YES));
		doc.add(new TextField("content", nvl(m.getContent()), Field.Store.YES));
		doc.add(new TextField("docenum", nvl(m.getDocenum()), Field.Store.YES));
		doc.add(new TextField("docname", nvl(m.getDocname()), Field.Store.YES));
		doc.add(new TextField("keyword", nvl(m.getKeyword()), Field.Store.YES));
		doc.add(new TextField("memo", nvl(m.getMemo()), Field.Store.YES));
		if (m.getDoctype() != null) {
			doc.add(new StoredField("doctype", m.getDoctype().longValue()));
		}
		return doc;
	}

	private static KMIndexModel toModel(Document doc) {
		KMIndexModel m = new KMIndexModel();
		m.setId(doc.get("id"));
		m.setTitle(doc.get("title"));
		m.setContent(doc.get("content"));
		m.setDocenum(doc.get("docenum"));
		m.setDocname(doc.get("docname"));
		m.setKeyword(doc.get("keyword"));
		m.setMemo(doc.get("memo"));
		IndexableField doctype = doc.getField("doctype");
		if (doctype != null && doctype.numericValue() != null) {
			m.setDoctype(Long.valueOf(doctype.numericValue().longValue()));
		}
		return m;
	}

	private static String nvl(String s) {
		return (s == null) ? "" : s;
	}
}
