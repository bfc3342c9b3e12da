MERGE INTO org_department (id, departmentname) KEY (id) VALUES (1, '办公室'), (2, '技术部');
MERGE INTO org_user (userid, username, departmentid) KEY (userid) VALUES ('admin', '管理员', 1), ('wang', '王五', 1), ('zhang', '张三', 2), ('li', '李四', 2);
